/*
 * Drives page scaling and the page indicator while the stack scrolls. When scrolling starts, the
 * indicator is made fully opaque and visible, and it fades out once scrolling settles. Each scroll
 * step scales every laid-out page by how much of it is cut off. It also highlights the dot of the
 * page PagerSnapHelper would snap to.
 */
package com.mi.launcher.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.Utilities;

final class FlipWidgetView$ScrollListener extends RecyclerView.OnScrollListener {
    public FlipWidgetView$ScrollListener(final FlipWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Waits 100 ms, then fades to transparent over 200 ms.
            FlipWidgetView.getPageIndicator(widgetView).animate().alpha(0).setDuration(200).setStartDelay(100).start();
        } else {
            // Cancelling first stops a running fade from overriding the alpha set next.
            FlipWidgetView.getPageIndicator(widgetView).animate().cancel();
            FlipWidgetView.getPageIndicator(widgetView).setAlpha(1f);
            FlipWidgetView.getPageIndicator(widgetView).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // shrink pages that are partly scrolled out
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int bottom = child.getBottom();
            int height = child.getHeight();
            // Taking min over max keeps the ratio at most 1. Half its distance to 1 is then added
            // back and the result clamped to 0.9..1. Example: height 400 and bottom 300 give 0.75,
            // raised to 0.875, clamped to 0.9; bottom 380 gives 0.95, raised to 0.975.
            int min = Math.min(bottom, height);
            int max = Math.max(bottom, height);
            float scale = min * 1f / max;
            if (scale > 0.5f && scale < 1.5f) {
                if (scale < 1f) {
                    scale += Math.abs(1 - scale) / 2f;
                } else {
                    scale -= Math.abs(1 - scale) / 2f;
                }
            }
            scale = Utilities.boundToRange(scale, 0.9f, 1f);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        View snapView = widgetView.pagerSnapHelper.findSnapView(recyclerView.getLayoutManager());
        if (snapView != null) {
            int position = recyclerView.getLayoutManager().getPosition(snapView);
            // Dot i matches page i because configFlipWidget adds one dot per page, in the same
            // order.
            for (int i = 0; i < FlipWidgetView.getPageIndicator(widgetView).getChildCount(); i++) {
                View child = FlipWidgetView.getPageIndicator(widgetView).getChildAt(i);
                child.setAlpha(i == position ? 1f : 0.5f);
            }
        }
    }
    
    final FlipWidgetView widgetView;
}
