/*
 * Wallpaper tab that shows an online page and a local page in a ViewPager under a tab strip.
 * setupViews obtains the shared WallpaperViewModel and subscribes to wallpaper and theme events
 * for the view's lifetime. It then builds the local grid and its broadcast receiver, fills the
 * pager, and asks the model to load with a stored version number. Swipes return through
 * onPageSelected to keep pager and strip on one tab, and onDestroy unregisters the receiver and
 * deactivates the online page.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.ThemeTab;
import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public class WallpaperFragment extends BaseFragment implements PageChangeListener
{
    public View geomView;
    public ViewPager pager;
    public ThemeTab tabLayout;
    public int currentTab;
    public WallpaperHandler onlineView;
    public WallpaperLocalView localView;
    /**
     * Page list handed to the pager adapter: index 0 is the online page and 1 the local page,
     * matching the tab indices given to addTab.
     */
    public final ArrayList pages = new ArrayList<>();
    public WallpaperViewModel viewModel;

    @Override
    public final void onTabStarted() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void refreshTab() {
        if (onlineView != null) {
            onlineView.refresh();
        }
        // needsUpdate triggers a single update and is reset whether or not an online page exists.
        if (needsUpdate) {
            if (onlineView != null) {
                onlineView.update();
            }
            needsUpdate = false;
        }
    }

    @Override
    public final void onTabStopped() {
        if (getActivity() != null) {
            getActivity();
        }
    }

    @Override
    public final void onTabDetached() {
    }

    @Override
    public final View createView(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // Inflated with attachToRoot false, which leaves attaching the view to the caller.
        return layoutInflater.inflate(R.layout.theme_tab_activity, viewGroup, false);
    }

    @Override
    public final void setupViews(final View view, final Bundle bundle) {
        final ModelProvider modelProvider = new ModelProvider(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        KClass kotlinClass = JvmClassMappingKt.getKotlinClass(WallpaperViewModel.class);
        String qualifiedName = kotlinClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so setup stops here with every view
        // field left unset.
        if (qualifiedName == null) {
            CoroutineErrors.logError("Local and anonymous classes can not be ViewModels");
            return;
        }
        // The key matches the default key ViewModelProvider builds for a class, so other default
        // lookups in the same store return this same instance.
        this.viewModel = (WallpaperViewModel) modelProvider.getViewModel(kotlinClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName);
        // Both observers are bound to the view lifecycle owner, so they stop receiving once the
        // view is destroyed and are added again on the next setup.
        WallpaperEvents.wallpaperChanged.observe(getViewLifecycleOwner(), new WallpaperChangeObserver(1, this));
        WallpaperEvents.themeUpdated.observe(getViewLifecycleOwner(), new ThemeUpdateObserver(2, this));
        if (getActivity() != null) {
            // The receiver of any earlier local page is unregistered before that page is replaced,
            // so rebuilding the views does not leave it registered.
            if (this.localView != null && this.localView.receiver != null) {
                this.localView.activity.unregisterReceiver(this.localView.receiver);
                this.localView.receiver = null;
            }
            this.localView = new WallpaperLocalView(getActivity(), null);
            String key = KKStoreTabHostActivity.tabKey;
            this.onlineView = new WallpaperHandler(getActivity());
            WallpaperLocalView localView = this.localView;
            Activity activity = localView.activity;
            // The local page's receiver is registered for the theme-install action and for system
            // wallpaper changes, each call flagged RECEIVER_NOT_EXPORTED.
            ReceiverUtils.registerReceiver(activity, localView.receiver, new IntentFilter("action_theme_install_update"), Context.RECEIVER_NOT_EXPORTED);
            ReceiverUtils.registerReceiver(activity, localView.receiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED), Context.RECEIVER_NOT_EXPORTED);
            new Thread(new BackgroundTask(5, localView)).start();
            localView.repository = WallpaperRepository.getInstance();
            localView.placeholder = new ColorDrawable(Color.parseColor("#55666666"));
            localView.recyclerView = (RecyclerView) localView.findViewById(R.id.photo_rv);
            DisplayMetrics displayMetrics = localView.getResources().getDisplayMetrics();
            int spacing = DimenUtils.dpToPx(10.0F, displayMetrics);
            localView.columnCount = localView.getContext().getResources().getInteger(R.integer.theme_grid_wallpaper_column);
            int min = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
            int columns = localView.columnCount;
            // The column count plus one spacing gaps are taken from the shorter screen side, so
            // tile size holds across rotation; with 1080 px, 3 columns and 30 px spacing, width is
            // (1080 − 120) / 3 = 320 and height is 0.8 × 320 = 256.
            localView.itemWidth = (min - (columns + 1) * spacing) / columns;
            localView.itemHeight = (int) (localView.itemWidth * 0.8F);
            localView.adapter = new GridItemAdapter(localView, 4);
            int columnSetting = localView.getResources().getInteger(R.integer.theme_grid_wallpaper_column);
            localView.recyclerView.setLayoutManager(new GridLayoutManager(localView.getContext(), columnSetting));
            localView.recyclerView.setAdapter(localView.adapter);
            localView.recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, columnSetting));
        }
        tabLayout = view.findViewById(R.id.indicator_layout);
        pager = view.findViewById(R.id.viewpage);
        geomView = view.findViewById(R.id.geom_wallpaper);
        // Cleared first so that a repeated setup does not add the pages twice.
        pages.clear();
        if (getActivity() != null) {
            String key = KKStoreTabHostActivity.tabKey;
            pages.add(onlineView);
            tabLayout.addTab(0, getActivity().getResources().getString(R.string.play_wallpaper_tab_online), new ViewClickDispatcher(27, this));
        }
        if (getActivity() != null) {
            pages.add(localView);
            String key = KKStoreTabHostActivity.tabKey;
            tabLayout.addTab(1, getActivity().getResources().getString(R.string.play_wallpaper_tab_local), new SearchBoxClickListener(24, this));
        }
        String key = KKStoreTabHostActivity.tabKey;
        // Setup always opens on the online tab.
        currentTab = 0;
        pager.setAdapter(new TabPagerAdapter(pages));
        pager.setCurrentItem(currentTab);
        tabLayout.setCurrentTab(currentTab);
        // The fragment listens to its own pager, so swipes reach selectTab.
        pager.setOnPageChangeListener(this);
        if (getActivity() != null) {
            // The saved version defaults to 0 when absent and is passed to the model's load.
            int wallpaper = getActivity().getSharedPreferences("store_pref_file", Context.MODE_MULTI_PROCESS).getInt("extra_wallpaper_version", 0);
            viewModel.load(getActivity(), wallpaper);
        }
    }

    @Override
    public final void onPageScrolled(int tab, float position, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(final int tab) {
        selectTab(tab);
    }

    @Override
    public final void onPageScrollStateChanged(final int state) {
    }

    /**
     * Does nothing when the tab is already current or before the pager exists; otherwise it moves
     * the pager and the tab strip together so both show the same tab.
     */
    public final void selectTab(final int tab) {
        if (currentTab != tab && pager != null) {
            currentTab = tab;
            pager.setCurrentItem(currentTab);
            tabLayout.setCurrentTab(currentTab);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        WallpaperLocalView localView = this.localView;
        if (localView != null) {
            Activity activity = localView.activity;
            // Only request code 1 with RESULT_OK (-1) and a data URI opens the cropper. It is
            // started from the local page's activity, so the cropper's result goes to that
            // activity rather than to this fragment.
            if (requestCode == 1 && resultCode == -1 && data != null) {
                Uri uri = data.getData();
                if (uri != null) {
                    Intent cropIntent = new Intent(activity, WallpaperCropperActivity.class);
                    cropIntent.setData(uri);
                    activity.startActivityForResult(cropIntent, 1);
                }
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The receiver is set to null after unregistering so that a later cleanup does not
        // unregister it a second time.
        if (localView != null) {
            WallpaperLocalView widgetView = localView;
            BroadcastDispatchReceiver receiver = widgetView.receiver;
            if (receiver != null) {
                Activity activity = widgetView.activity;
                activity.unregisterReceiver(receiver);
                widgetView.receiver = null;
            }
        }
        if (onlineView != null) {
            onlineView.active = false;
        }
    }
}
