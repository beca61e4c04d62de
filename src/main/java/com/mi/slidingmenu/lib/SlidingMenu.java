package com.mi.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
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

    public void showMenu() {
        if (menu == null) return;
        boolean wasShowing = menuShowing;
        menuShowing = true;
        menu.setVisibility(View.VISIBLE);
        if (!wasShowing && mOpenListener != null) mOpenListener.run();
        if (content != null) content.setTranslationX(menu.getWidth());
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
