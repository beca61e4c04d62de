package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * A fragment that pages through items; pendingItems holds the items the next adapter shows. It
 * follows its pager's pages: currentPage is the page shown.
 */
public class PagerFragment extends Fragment implements PageChangeListener {
    public static final ArrayList<Object> pendingItems = new ArrayList<>();
    public ViewPager pager;
    public int currentPage;

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        pager = new ViewPager(inflater.getContext());
        pager.setId(View.generateViewId());
        return pager;
    }
}
