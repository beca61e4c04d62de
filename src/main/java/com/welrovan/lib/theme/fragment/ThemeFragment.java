/*
 * onCreateView builds the two pages. onViewCreated then registers two receivers and starts the
 * catalogue fetch, and onDestroyView unregisters both, so the receivers live only as long as the
 * view. The updating flag stays true from the start of a fetch until its callback runs. That
 * callback touches the pages only while the view still exists. The test-mode flag is static,
 * shared by every instance in the process.
 */
package com.welrovan.lib.theme.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.cool.R;
import com.mi.launcher.theme.ColorThemeConfigActivity;
import com.mi.launcher.theme.MineThemeInstallView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.model.ThemeItem;
import com.welrovan.lib.theme.MainStoreActivity;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.util.DownloadThemeTask;
import com.welrovan.lib.theme.view.ThemeInstalledView;
import com.welrovan.lib.theme.view.ThemeOnlineView;
import com.welrovan.lib.theme.view.ThemeTab;

import java.util.ArrayList;
import java.util.List;

import lib.util.task.TaskRunner;

/**
 * The store's theme tab: an online page (themes of the catalogue not downloaded yet) and an
 * installed page (theme packages and icon packs on the device, and downloaded themes), under a
 * two-tab bar. On start it shows the cached catalogue, fetches the catalogue from the server in
 * the background and then shows that. Theme install/uninstall broadcasts refresh the pages.
 */
public final class ThemeFragment extends Fragment {
    private static boolean testMode;
    /**
     * True while a fetch started by loadCatalogue is running.
     */
    private boolean updating;
    private ThemeOnlineView onlineThemeView;
    private ThemeInstalledView localThemeView;
    private ThemeTab tab;
    private ViewPager pager;
    /**
     * One receiver for the store's theme actions and one for package removals; both are null
     * before onViewCreated and after onDestroyView.
     */
    private ThemeFragment$registerRev$1 receiver;
    private ThemeFragment$registerRev$1 packageReceiver;

    public static boolean isTestMode() {
        return testMode;
    }

    public static void setTestMode(boolean mode) {
        testMode = mode;
    }

    public void setUpdating(boolean updating) {
        this.updating = updating;
    }

    public boolean isUpdating() {
        return updating;
    }

    public ThemeOnlineView getOnlineThemeView() {
        return onlineThemeView;
    }

    public ThemeInstalledView getLocalThemeView() {
        return localThemeView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        // The storage paths are set up only when still unset, and before the pages below are
        // built.
        if (MainStoreActivity.getBasePath() == null) {
            MainStoreActivity.initStoragePaths(context);
        }
        // Gives ThemeConfigService the application context that its context-free reads need.
        ThemeConfigService.init(context);
        View root = inflater.inflate(R.layout.theme_store_fragment, container, false);
        tab = root.findViewById(R.id.theme_tab);
        pager = root.findViewById(R.id.theme_pager);

        onlineThemeView = new ThemeOnlineView(context, null);
        onlineThemeView.initView(savedInstanceState);
        onlineThemeView.initGridView();

        localThemeView = new LauncherThemesView(context);
        // The package saved under pref_theme_package_name, or null when none is saved, is handed
        // over before ensureLoaded, the list's first load.
        localThemeView.setApplyPackage(PreferenceManager.getDefaultSharedPreferences(context)
                .getString("pref_theme_package_name", null));
        localThemeView.ensureLoaded();

        // List order fixes the page indexes: 0 is online and 1 is installed, matching the tab
        // indexes and the setCurrentItem calls below.
        List<View> pages = new ArrayList<>();
        pages.add(onlineThemeView);
        pages.add(localThemeView);
        pager.setAdapter(new ViewListPagerAdapter(pages));
        tab.addTab(0, getString(R.string.theme_online_tab_name), v -> pager.setCurrentItem(0));
        tab.addTab(1, getString(R.string.theme_installed_tab_name), v -> pager.setCurrentItem(1));
        tab.selectTab(0);
        // Keeps the tab bar in step when the user swipes. After a tab tap moves the pager, this
        // selects that same tab again.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tab.selectTab(position);
            }
        });
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireActivity();
        receiver = new ThemeFragment$registerRev$1(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_uninstalled_theme");
        filter.addAction(DownloadThemeTask.ACTION_INSTALLED_THEME);
        filter.addAction("action_test_mode");
        register(context, receiver, filter);
        packageReceiver = new ThemeFragment$registerRev$1(this);
        // Package removal broadcasts carry a package: URI, so without this data scheme the filter
        // would match none of them.
        IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
        packageFilter.addDataScheme("package");
        register(context, packageReceiver, packageFilter);
        loadCatalogue(context.getApplicationContext());
    }

    /** Fetches the catalogue off the main thread, then shows it on both pages. */
    private void loadCatalogue(Context appContext) {
        // Set before the task is queued, so isUpdating already returns true when this method
        // returns.
        setUpdating(true);
        TaskRunner.execute(() -> {
            try {
                // On success the fetched catalogue is written to the cache file; the callback
                // below runs whether or not this succeeded.
                ThemeConfigService.fetchConfig(appContext);
            } catch (Exception e) {
                // a failed fetch keeps the cached catalogue, if any
            }
        }, (result, error) -> {
            // The callback can arrive after onDestroyView. getView is then null and the pages are
            // left alone, but updating is still cleared.
            if (getView() != null) {
                onlineThemeView.refreshThemes(false);
                localThemeView.reloadThemes(true);
            }
            setUpdating(false);
        });
    }

    /**
     * The installed page with the launcher's own themes first: the colour theme at position 0,
     * whose tap opens its settings (applied from there), then the built-in icon themes that
     * MineThemeInstallView lists at positions 1 to 6.
     */
    static final class LauncherThemesView extends ThemeInstalledView {
        LauncherThemesView(Context context) {
            super(context, null);
        }

        @Override
        public void onBeforeLoad() {
            // The colour theme entry goes in first. The list is then passed to initInternalTheme,
            // and every entry it holds afterwards becomes a list item.
            ArrayList<ThemeDataBeans> own = new ArrayList<>();
            own.add(new ThemeDataBeans());
            own.get(0).mThemeName = getContext().getString(R.string.android_color_theme);
            own.get(0).mThemePackageName = "com.mi.launcher.colortheme";
            new MineThemeInstallView(getContext(), null).initInternalTheme(own);
            for (ThemeDataBeans bean : own) {
                ThemeItem item = new ThemeItem();
                item.setPackageName(bean.mThemePackageName);
                item.setTitle(bean.mThemeName);
                item.setApplied(isApplied(bean.mThemePackageName));
                // The size is read before add, so the apply map stores the exact position this
                // item takes in the list.
                getApplyMap().put(bean.mThemePackageName, getThemeList().size());
                getThemeList().add(item);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Position 0 is the colour theme; after its settings open, the superclass click
            // handling still runs.
            if (position == 0) {
                getContext().startActivity(new Intent(getContext(), ColorThemeConfigActivity.class));
            }
            super.onItemClick(parent, view, position, id);
        }
    }

    /**
     * From Android 13 the flag decides whether other apps may send to the receiver. Not exported
     * limits it to this app's own broadcasts and system ones such as package removal.
     */
    private static void register(Context context, android.content.BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    @Override
    public void onDestroyView() {
        // getActivity rather than requireActivity, since the fragment may already be detached
        // here; nothing is unregistered then.
        Context context = getActivity();
        if (context != null) {
            for (ThemeFragment$registerRev$1 r : new ThemeFragment$registerRev$1[]{receiver, packageReceiver}) {
                if (r != null) {
                    try {
                        // Unregistering a receiver that is not registered throws
                        // IllegalArgumentException, which is ignored so a repeated teardown does
                        // no harm.
                        context.unregisterReceiver(r);
                    } catch (IllegalArgumentException ignored) {
                    }
                }
            }
        }
        // Cleared so a later teardown finds nothing to unregister.
        receiver = null;
        packageReceiver = null;
        super.onDestroyView();
    }
}
