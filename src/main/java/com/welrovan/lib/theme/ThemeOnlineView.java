package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.ArrayList;

import unnamed.AdapterType;
import unnamed.FileUtils;
import unnamed.ThemeAdapter;
import unnamed.ThemeItemClickListener;
import unnamed.ThemeViewModel;

/**
 * The theme store's online page: the catalogue's themes in a grid; tapping one opens its preview,
 * where it is downloaded and applied. An empty or failed catalogue leaves the grid empty and shows
 * the "no themes" text.
 */
public class ThemeOnlineView extends TabView implements ThemeItemClickListener {
    /** Largest side, in pixels, of the store images it decodes. */
    public static int maxSize = 2048;

    public final Context context;
    /** False once the page is gone; late results are then dropped. */
    public boolean active = true;
    public ThemeViewModel viewModel;
    public ThemeRecyclerView recyclerView;
    public ThemeAdapter adapter;
    public final ArrayList<ThemeDataBeans> themes = new ArrayList<>();
    private final View loading;
    private final View empty;

    public ThemeOnlineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.theme_online_view, this, true);
        recyclerView = findViewById(R.id.theme_recycler_view);
        loading = findViewById(R.id.loading);
        empty = findViewById(R.id.theme_online_empty);
        adapter = new ThemeAdapter(context);
        adapter.setAdapterType(AdapterType.ONLINE);
        recyclerView.setThemeRecyclerAdapter(adapter);
        adapter.setThemeDataList(themes);
        adapter.setOnThemeItemClickListener(this);
        recyclerView.setSpanCount(context.getResources().getInteger(R.integer.theme_grid_columns_default));
        recyclerView.setItemSpacing(12);
    }

    /** Shows the catalogue's themes (null: the catalogue failed, shown as empty). */
    public void setThemes(ArrayList<ThemeDataBeans> list) {
        if (!active) {
            return;
        }
        themes.clear();
        if (list != null) {
            themes.addAll(list);
        }
        loading.setVisibility(GONE);
        empty.setVisibility(themes.isEmpty() ? VISIBLE : GONE);
        adapter.setThemeDataList(themes);
        adapter.notifyDataSetChanged();
        refresh();
    }

    /** Reads the catalogue again. */
    public void reload() {
        if (viewModel != null && active) {
            loading.setVisibility(VISIBLE);
            viewModel.loadThemeConfig(context, 0);
        }
    }

    /** Marks the applied theme again. */
    public void refresh() {
        adapter.setApplyThemePkg(applyThemePkg);
    }

    /** Lets go of the grid's images. */
    public void release() {
        adapter.recycle();
    }

    @Override
    public void onThemeItemClick(int position, ThemeDataBeans beans) {
        FileUtils.openPreview(context, beans);
    }
}
