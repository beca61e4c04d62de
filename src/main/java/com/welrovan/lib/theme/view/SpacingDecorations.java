package com.welrovan.lib.theme.view;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Even spacing around the cells of a grid: half the gap on every side of each cell. */
class SpacingDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    SpacingDecoration(int spacing) {
        this.half = spacing / 2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}

/** The gaps of the online wallpaper grid. */
final class WallpaperSpacingDecoration extends SpacingDecoration {
    WallpaperSpacingDecoration(int spacing) {
        super(spacing);
    }
}

/** The gaps of the local wallpaper grid. */
final class GridSpacingDecoration extends SpacingDecoration {
    GridSpacingDecoration(int spacing) {
        super(spacing);
    }
}
