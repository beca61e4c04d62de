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
        // Both axes are capped at 1500. The other setters take no arguments.
        setMaximumVelocity(1500.0f, 1500.0f);
        setRampDownDuration();
        setRampUpDuration();
    }

    @Override
    public final boolean canTargetScrollVertically(int i) {
        // Scroll checks and scroll steps go straight to the wrapped ScrollView.
        return mTarget.canScrollVertically(i);
    }

    @Override
    public final void scrollTargetBy(int i, int i2) {
        mTarget.scrollBy(i, i2);
    }
}
