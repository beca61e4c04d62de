package com.welrovan.lib.theme.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mi.launcher.cool.R;

/**
 * The store's wallpaper tab. Its online and local wallpaper pages (WallpaperOnlineView,
 * WallpaperLocalView) still wait in pending/, so the tab shows its empty frame.
 */
public final class WallpaperFragment extends Fragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wallpaper_store_fragment, container, false);
    }
}
