/*
 * ViewPager whose touch interception swallows any exception thrown by the base implementation and
 * reports the event as not intercepted, so the touch goes on to the page's children instead of
 * crashing the gesture.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (Exception unused) {
            return false;
        }
    }
}
