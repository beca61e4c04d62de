package com.mi.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A content view with a menu behind it (and optionally a second menu on the other side) that
 * slides out. While sliding is disabled the menu cannot be opened by the user.
 */
public class SlidingMenu extends FrameLayout {
    /** Menu on the left only. */
    public static final int DEFAULT_MODE = 0;

    private View content;
    private View menu;
    private View secondaryMenu;
    private boolean menuShowing;
    private boolean slidingEnabled = true;
    public int mode = DEFAULT_MODE;
    /** Where a touch may start a slide: 0 the edge margin, 1 the whole screen, 2 nowhere. */
    private int mTouchModeAbove = 0;
    private int mTouchModeBehind = 0;
    private int mTouchmodeMarginThreshold;
    /** How far of the width the content stays visible when the menu is open, in pixels. */
    private int mBehindOffset;
    /** How fast the menu moves relative to the content while sliding. */
    private float mBehindScrollScale = 0.33f;
    /** The desktop colour is painted on the content rather than on this view. */
    public boolean applyColorToContent = false;
    private Runnable mOpenListener;
    private OnClosedListener mClosedListener;

    /** Told when the menu closed. */
    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContent(View view) {
        if (content != null) removeView(content);
        content = view;
        addView(view);
    }

    public void setMenu(View view) {
        if (menu != null) removeView(menu);
        menu = view;
        view.setVisibility(menuShowing ? View.VISIBLE : View.GONE);
        addView(view, 0);
    }

    public void setSecondaryMenu(View view) {
        if (secondaryMenu != null) removeView(secondaryMenu);
        secondaryMenu = view;
        view.setVisibility(View.GONE);
        addView(view, 0);
    }

    public View getContent() {
        return content;
    }

    public View getMenu() {
        return menu;
    }

    public View getSecondaryMenu() {
        return secondaryMenu;
    }

    public void setTouchModeAbove(int mode) {
        mTouchModeAbove = mode;
    }

    public int getTouchModeAbove() {
        return mTouchModeAbove;
    }

    public void setTouchModeBehind(int mode) {
        mTouchModeBehind = mode;
    }

    public void setTouchmodeMarginThreshold(int px) {
        mTouchmodeMarginThreshold = px;
    }

    public void setBehindOffset(int px) {
        mBehindOffset = px;
        if (menu != null) {
            ViewGroup.LayoutParams lp = menu.getLayoutParams();
            if (lp != null && getWidth() > 0) {
                lp.width = Math.max(0, getWidth() - px);
                menu.setLayoutParams(lp);
            }
        }
    }

    public void setBehindOffsetRes(int resId) {
        setBehindOffset(getContext().getResources().getDimensionPixelSize(resId));
    }

    public int getBehindOffset() {
        return mBehindOffset;
    }

    public void setBehindScrollScale(float scale) {
        mBehindScrollScale = scale;
    }

    public float getBehindScrollScale() {
        return mBehindScrollScale;
    }

    /** Run when the menu opens. */
    public void setOnOpenListener(Runnable listener) {
        mOpenListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        mClosedListener = listener;
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    private float mDownX;
    private float mDownY;
    private boolean mMayslide;

    /**
     * A slide of the finger to the right that starts where the touch mode allows (the edge margin
     * or anywhere) opens the menu; while it is open, a slide to the left closes it. The slide takes
     * the rest of the gesture from the content.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!slidingEnabled || menu == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                int mode = menuShowing ? mTouchModeBehind : mTouchModeAbove;
                mMayslide = mode == 1 || (mode == 0 && (menuShowing || mDownX <= mTouchmodeMarginThreshold));
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - mDownX;
                if (!mMayslide || Math.abs(dx) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || Math.abs(dx) < Math.abs(ev.getY() - mDownY)) {
                    return false;
                }
                mMayslide = false;
                if (!menuShowing && dx > 0) {
                    showMenu();
                    return true;
                }
                if (menuShowing && dx < 0) {
                    showContent();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return slidingEnabled && menu != null;
    }

    public void showMenu() {
        if (menu == null) return;
        boolean wasShowing = menuShowing;
        menuShowing = true;
        menu.setVisibility(View.VISIBLE);
        if (!wasShowing && mOpenListener != null) mOpenListener.run();
        if (content != null) {
            if (menu.getWidth() > 0) {
                content.setTranslationX(menu.getWidth());
            } else {
                menu.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                        v.removeOnLayoutChangeListener(this);
                        if (menuShowing && v == menu && content != null) content.setTranslationX(v.getWidth());
                    }
                });
            }
        }
    }

    public void showContent() {
        boolean wasShowing = menuShowing;
        menuShowing = false;
        if (wasShowing && mClosedListener != null) mClosedListener.onClosed();
        if (menu != null) menu.setVisibility(View.GONE);
        if (content != null) content.setTranslationX(0f);
    }

    public void toggle() {
        if (menuShowing) showContent(); else showMenu();
    }
}
