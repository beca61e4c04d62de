package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mi.slidingmenu.FavoriteAppContainerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The sidebar menu: its pages (shortcuts, favourite apps, system state) in a pager, built when
 * the sidebar is first entered (TaskRunnable4 kind 1), and the running apps part it refreshes.
 */
public class MenuFragment extends Fragment {
    /** The running apps part: refreshed by refreshTask on handler while visible. */
    public static class RunningApps {
        public final Handler handler = new Handler(Looper.getMainLooper());
        public Runnable refreshTask;
        public boolean visible;
        public boolean receiverRegistered;
    }

    public FragmentActivity context;
    public final ArrayList pageViews = new ArrayList();
    public FavoriteAppContainerView favoriteContainer;
    public SystemStateInfoView stateInfoView;
    public ArrayList containers;
    public List pages;
    public RunningApps appRunningContainer;
    public RunningApps info;
    public PagerAdapter adapter;
    public FrameLayout container;
    /** What the pages' load lays over the menu until it is done: the loading bar. */
    public View getOverlay() {
        return loadingBar;
    }
    /** The loading bar shown while the pages load in the background, added at most once. */
    public boolean loadingStarted;
    public android.widget.ProgressBar loadingBar;

    @Override
    public void onAttach(android.content.Context ctx) {
        super.onAttach(ctx);
        context = requireActivity();
    }

    /**
     * The sidebar was entered (the menu opened, or the screen came back with it): the pages load
     * in the background the first time (TaskRunnable4 kind 1, under a loading bar), and each page
     * is told (ActionRunnable2 kind 6).
     */
    @Override
    public void onResume() {
        super.onResume();
        // Only pages whose background load is done (its loading bar taken away) are told: the
        // load adds them to pageViews off the main thread.
        containers = loadingBar != null && loadingBar.getParent() == null ? pageViews : null;
        new ActionRunnable2(6, context).run();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        container = new FrameLayout(inflater.getContext());
        pageViews.clear();
        pages = pageViews;
        ViewPager pager = new ViewPager(inflater.getContext());
        adapter = new PagerAdapter() {
            /** The pages as of the last notifyDataSetChanged: the background load adds to pageViews. */
            private final ArrayList shownPages = new ArrayList();

            @Override
            public int getCount() {
                return shownPages.size();
            }

            @Override
            public void notifyDataSetChanged() {
                shownPages.clear();
                shownPages.addAll(pageViews);
                super.notifyDataSetChanged();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup group, int position) {
                View page = (View) shownPages.get(position);
                group.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup group, int position, Object object) {
                group.removeView((View) object);
            }
        };
        pager.setAdapter(adapter);
        container.addView(pager);
        return container;
    }
}
