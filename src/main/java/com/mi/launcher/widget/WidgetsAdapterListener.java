package com.mi.launcher.widget;

import androidx.recyclerview.widget.RecyclerView;

/** Where WidgetsDiffReporter sends the row changes it finds: the adapter to notify. */
public class WidgetsAdapterListener {
    public final RecyclerView.Adapter<?> adapter;

    public WidgetsAdapterListener(RecyclerView.Adapter<?> adapter) {
        this.adapter = adapter;
    }
}
