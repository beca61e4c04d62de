/*
 * Tells the adapter's grid layout how many columns each position fills. App icons (type 2) and
 * folders (type 4) take one column, while the divider and any other type fill the whole row using
 * the adapter's current column count.
 */
package com.mi.launcher;

import androidx.recyclerview.widget.GridLayoutManager;

public final class AppsCustomizeRecyclerViewAdapter$GridSpanSizer extends GridLayoutManager.SpanSizeLookup {
    final AppsCustomizeRecyclerViewAdapter owner;

    public AppsCustomizeRecyclerViewAdapter$GridSpanSizer(AppsCustomizeRecyclerViewAdapter owner) {
        this.owner = owner;
        // Turns on span index caching in the grid layout.
        setSpanIndexCacheEnabled(true);
    }

    @Override
    public final int getSpanSize(int position) {
        switch (this.owner.getItemViewType(position)) {
            case 2:
            case 4:
                return 1;
            case 8:
                return AppsCustomizeRecyclerViewAdapter.getNumPerRow(this.owner);
            default:
                return AppsCustomizeRecyclerViewAdapter.getNumPerRow(this.owner);
        }
    }
}
