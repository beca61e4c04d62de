/*
 * FrameLayout that reports every touch event as unhandled, so the event is left to its parent,
 * while layout and measuring behave as in FrameLayout.
 */
package com.mi.launcher.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptFrameLayout extends FrameLayout{
    public InterceptFrameLayout(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
    }

    public InterceptFrameLayout(Context context, AttributeSet attributeSet, int defStyle){
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom){
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Returns false without calling super, so children never receive the event. For ACTION_DOWN
     * the parent then sends the rest of that gesture elsewhere.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev){
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        return false;
    }
}
