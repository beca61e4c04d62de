/*
 * Plain ViewHolder around one pre-built page view; it adds no state of its own.
 */
package com.mi.launcher.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

final class FlipWidgetView$Holder extends RecyclerView.ViewHolder {

    public FlipWidgetView$Holder(@NonNull View itemView) {
        super(itemView);
    }
}
