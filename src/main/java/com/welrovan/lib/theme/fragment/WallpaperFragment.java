/*
 * onCreateView builds both pages. onViewCreated registers one receiver for the online action and
 * starts the wallpaper config fetch, and onDestroyView unregisters that receiver. The fetch result
 * travels from the background task to its callback through a one-element array. A successful fetch
 * is announced by a broadcast limited to this app's package, for which the receiver registered
 * here is listening.
 */
package com.welrovan.lib.theme.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.MainStoreActivity;
import com.welrovan.lib.theme.util.ThemeRepository;
import com.welrovan.lib.theme.view.ThemeTab;
import com.welrovan.lib.theme.view.WallpaperLocalView;
import com.welrovan.lib.theme.view.WallpaperOnlineView;

import java.util.ArrayList;
import java.util.List;

import lib.util.task.TaskRunner;

/**
 * The store's wallpaper tab: an online page (the wallpaper config's list) and a local page (the
 * wallpaper files on the device), under a two-tab bar. On start it fetches the wallpaper config
 * in the background; once fetched, the WALLPAPER_ONLINE_ACTION broadcast reloads the online page.
 */
public final class WallpaperFragment extends Fragment {
    /**
     * Action of the in-app broadcast sent after the wallpaper config is fetched; the receiver
     * registered in onViewCreated filters on it.
     */
    public static final String ACTION_WALLPAPER_ONLINE = "com.welrovan.lib.theme_WALLPAPER_ONLINE_ACTION";
    private WallpaperOnlineView tabWallpaperOnlineView;
    private WallpaperLocalView tabWallpaperLocalView;
    private WallpaperFragment$registerRev$1 receiver;

    /**
     * Static accessors that take the fragment; they return null before its onCreateView has run.
     */
    public static WallpaperOnlineView getTabWallpaperOnlineView(WallpaperFragment fragment) {
        return fragment.tabWallpaperOnlineView;
    }

    public static WallpaperLocalView getTabWallpaperLocalView(WallpaperFragment fragment) {
        return fragment.tabWallpaperLocalView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Context context = requireActivity();
        // The storage paths are set up only when still unset, and before the pages are built.
        if (MainStoreActivity.getBasePath() == null) {
            MainStoreActivity.initStoragePaths(context);
        }
        View root = inflater.inflate(R.layout.theme_store_fragment, container, false);
        ThemeTab tab = root.findViewById(R.id.theme_tab);
        ViewPager pager = root.findViewById(R.id.theme_pager);

        tabWallpaperOnlineView = new WallpaperOnlineView(context, null);
        tabWallpaperOnlineView.setupGrid(savedInstanceState);
        tabWallpaperOnlineView.initAdapter();
        tabWallpaperLocalView = new WallpaperLocalView(context, null);
        tabWallpaperLocalView.initView(savedInstanceState);

        List<View> pages = new ArrayList<>();
        pages.add(tabWallpaperOnlineView);
        pages.add(tabWallpaperLocalView);
        // Index 0 is the online page and 1 the local page, matching the two tabs added below.
        pager.setAdapter(new ViewListPagerAdapter(pages));
        tab.addTab(0, getString(R.string.theme_online_tab_name), v -> pager.setCurrentItem(0));
        tab.addTab(1, getString(R.string.wallpaper_local_tab_name), v -> pager.setCurrentItem(1));
        tab.selectTab(0);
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
        receiver = new WallpaperFragment$registerRev$1(this);
        IntentFilter filter = new IntentFilter(ACTION_WALLPAPER_ONLINE);
        // From Android 13 the flag decides whether other apps may send to the receiver. Not
        // exported keeps it to this app's own broadcasts, which the one sent below is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        Context app = context.getApplicationContext();
        // A one-element array, because the lambdas can only capture effectively final locals. The
        // worker writes it and the callback reads it. If fetchWallpaperConfig throws, the
        // assignment is skipped and it stays false.
        boolean[] fetched = new boolean[1];
        TaskRunner.execute(() -> fetched[0] = ThemeRepository.fetchWallpaperConfig(app), (result, error) -> {
            if (fetched[0]) {
                // setPackage keeps the broadcast inside this app. It is sent even if this
                // fragment's view is gone, and by then this fragment's receiver is already
                // unregistered.
                app.sendBroadcast(new Intent(ACTION_WALLPAPER_ONLINE).setPackage(app.getPackageName()));
            }
        });
    }

    @Override
    public void onDestroyView() {
        // getActivity is null once the fragment is detached. Unregistering a receiver that is not
        // registered throws IllegalArgumentException, which is ignored.
        if (receiver != null && getActivity() != null) {
            try {
                getActivity().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Cleared so a repeated teardown skips the unregister.
        receiver = null;
        super.onDestroyView();
    }
}
