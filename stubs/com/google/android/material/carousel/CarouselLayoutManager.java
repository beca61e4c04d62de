// Stand-in for CarouselLayoutManager of Material Components (added in 1.9; the build links 1.4.0,
// whose resources are the newest that Debian's aapt links): lays out a carousel's items. u() (the
// name the code calls) recomputes the layout after the item sizes changed.
package com.google.android.material.carousel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    public void u() {
        requestLayout();
    }
}
