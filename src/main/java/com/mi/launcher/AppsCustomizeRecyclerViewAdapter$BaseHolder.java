/*
 * Plain ViewHolder that wraps the icon, folder or divider view the drawer adapter creates for each
 * position.
 */
package com.mi.launcher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppsCustomizeRecyclerViewAdapter$BaseHolder extends RecyclerView.ViewHolder {
    public AppsCustomizeRecyclerViewAdapter$BaseHolder(View view) {
        super(view);
    }
}
