package com.mi.launcher.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The big letter shown beside the drawer's fast-scroll ruler while a finger is on it, at the
 * height of the touched letter. It goes away a moment after the last change.
 */
public final class RulerViewTextToast {
    private static final long HIDE_DELAY = 800;
    private final ViewGroup mParent;
    private final TextView mText;
    private final GradientDrawable mBackground = new GradientDrawable();
    private final Runnable mHide;

    public RulerViewTextToast(Context context, ViewGroup parent) {
        mParent = parent;
        mText = new TextView(context);
        int size = (int) (context.getResources().getDisplayMetrics().density * 64);
        mText.setLayoutParams(new FrameLayout.LayoutParams(size, size));
        mText.setGravity(Gravity.CENTER);
        mText.setTextSize(32);
        mText.setTextColor(0xFFFFFFFF);
        mBackground.setShape(GradientDrawable.OVAL);
        mBackground.setColor(0xCC000000);
        mText.setBackground(mBackground);
        mHide = () -> mText.setVisibility(android.view.View.GONE);
    }

    /** Shows the letter beside the ruler; position is the touch point {x, y} in the parent. */
    public void show(String title, int[] position) {
        if (mText.getParent() == null && mParent != null) {
            mParent.addView(mText);
        }
        mText.setText(title);
        int size = mText.getLayoutParams().width;
        mText.setTranslationX(Math.max(0, position[0] - size * 1.5f));
        mText.setTranslationY(Math.max(0, position[1] - size / 2f));
        mText.setVisibility(android.view.View.VISIBLE);
        mText.removeCallbacks(mHide);
        mText.postDelayed(mHide, HIDE_DELAY);
    }

    public void cancel() {
        mText.removeCallbacks(mHide);
        mHide.run();
    }

    /** Puts the background colour back (after a theme change recoloured the drawer). */
    public void updateBgColor() {
        mBackground.setColor(0xCC000000);
        mText.invalidate();
    }
}
