/*
 * Edge auto-scroller bound to a ScrollView: the constructor configures the base scroller with a
 * 1500 maximum velocity on both axes, and the overrides route its vertical scroll checks and
 * scroll steps to the view.
 */
package com.mi.launcher;

import android.widget.ScrollView;

import unnamed.EdgeAutoScroller;

public final class FolderAutoScrollHelper extends EdgeAutoScroller {

    private final ScrollView mTarget;

    public FolderAutoScrollHelper(ScrollView scrollView) {
        super(scrollView);
        mTarget = scrollView;
        setActivationDelay();
        setEdgeType();
        setExclusive();
        setMaximumVelocity(1500.0f, 1500.0f);
        setRampDownDuration();
        setRampUpDuration();
    }

    @Override
    public final boolean canTargetScrollVertically(int direction) {
        return mTarget.canScrollVertically(direction);
    }

    @Override
    public final void scrollTargetBy(int deltaX, int deltaY) {
        mTarget.scrollBy(deltaX, deltaY);
    }
}
