/*
 * Serves the stack's pre-built page views to a RecyclerView instead of inflating rows. The item
 * count and the view for each position come from FlipWidgetView.getViews. Every page's height
 * comes from the container height that FlipWidgetView.onMeasure caches, so each page is as tall as
 * the tallest one.
 */
package com.mi.launcher.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class FlipWidgetView$Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public FlipWidgetView$Adapter(FlipWidgetView widgetView) {
        this.widgetView = widgetView;
    }

    /**
     * Using the position as the view type gives each position its own type. onCreateViewHolder
     * then receives the position, and one page's holder is never reused for another.
     */
    @Override
    public int getItemViewType(final int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The height is the cached tallest page height.
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FlipWidgetView.getContainerHeight(widgetView));
        View child = (View) FlipWidgetView.getViews(widgetView).get(viewType);
        child.setLayoutParams(lp);
        return new FlipWidgetView$Holder(child);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View itemView = ((FlipWidgetView$Holder) holder).itemView;
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        if (layoutParams == null)
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, FlipWidgetView.getContainerHeight(widgetView));
        // The height is rewritten on every bind. After updateAppWidgetSize clears the cache and
        // calls notifyDataSetChanged, rebound pages take the height cached at bind time.
        layoutParams.height = FlipWidgetView.getContainerHeight(widgetView);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return FlipWidgetView.getViews(widgetView).size();
    }
    
    final FlipWidgetView widgetView;
}
