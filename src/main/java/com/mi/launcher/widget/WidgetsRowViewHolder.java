/*
 * Holds one widget list row's section title and the container for its cells and dividers, each
 * looked up once when the holder is created so binding can reuse them.
 */
package com.mi.launcher.widget;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.BubbleTextView;
import com.mi.launcher.cool.R;

public final class WidgetsRowViewHolder extends RecyclerView.ViewHolder {
    public final BubbleTextView title;
    public final ViewGroup cellContainer;

    public WidgetsRowViewHolder(ViewGroup layout) {
        super(layout);

        this.cellContainer = layout.findViewById(R.id.widgets_cell_list);
        this.title = layout.findViewById(R.id.section);
    }
}
