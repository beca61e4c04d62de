package com.mi.launcher.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** Spacing of the weather widget's background choices: a gap around each, none after the last. */
public final class RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$1$1 extends RecyclerView.ItemDecoration {
    public final List<?> items;

    public RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$1$1(List<?> items) {
        this.items = items;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int gap = (int) (8 * view.getResources().getDisplayMetrics().density);
        outRect.set(gap / 2, gap / 2, position == items.size() - 1 ? 0 : gap / 2, gap / 2);
    }
}
