/*
 * Local wallpaper tab: shows a two-column grid of wallpapers loaded from the repository, with item
 * spacing and a touch listener. The constructor inflates the recycler binding. initView loads the
 * list, creates the placeholder drawable and the adapter, and wires up the grid. The adapter and
 * touch listener are both given this view, and the public getters expose its list, placeholder,
 * binding and activity.
 */
package com.welrovan.lib.theme.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.welrovan.lib.theme.databinding.RecyclerBinding;
import com.welrovan.lib.theme.util.ThemeRepository;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import launcher.common.util.Utilities;

public class WallpaperLocalView extends TabView {
    private WallpaperLocalAdapter adapter;
    private Activity activity;
    private RecyclerBinding binding;
    private ColorDrawable placeholder;
    private List wallpapers;

    public WallpaperLocalView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WallpaperLocalView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The context is cast to Activity, so inflating this view from any context that is not an
        // Activity throws ClassCastException.
        this.activity = (Activity) context;
        RecyclerBinding inflated = RecyclerBinding.inflate(LayoutInflater.from(this.activity), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(mContext), this, true)");
        this.binding = inflated;
    }

    public final WallpaperLocalAdapter getAdapter() {
        return this.adapter;
    }

    public final RecyclerBinding getBinding() {
        return this.binding;
    }

    public final List getWallpapers() {
        return this.wallpapers;
    }

    public final void setWallpapers(List list) {
        this.wallpapers = list;
    }

    public final Activity getActivity() {
        return this.activity;
    }

    public final ColorDrawable getPlaceholder() {
        return this.placeholder;
    }

    public void initView(Bundle bundle) {
        // The list is read once per initView. setWallpapers swaps the list without notifying the
        // adapter.
        this.wallpapers = ThemeRepository.loadLocalWallpapers();
        // One colour drawable is created per initView and shared through getPlaceholder.
        this.placeholder = new ColorDrawable(Color.parseColor("#55666666"));
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        WallpaperLocalAdapter wallpaperLocalAdapter = new WallpaperLocalAdapter(this);
        this.adapter = wallpaperLocalAdapter;
        this.binding.recyclerView.setAdapter(wallpaperLocalAdapter);
        // The 10 dp spacing is converted to pixels using the display's density.
        this.binding.recyclerView.addItemDecoration(new GridSpacingDecoration(Utilities.dpToPx(10.0f, getContext().getResources().getDisplayMetrics())));
        this.binding.recyclerView.addOnItemTouchListener(new WallpaperLocalTouchListener(this));
    }
}
