package com.mi.slidingmenu.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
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
        menuShowing = true;
        menu.setVisibility(View.VISIBLE);
        if (content != null) content.setTranslationX(menu.getWidth());
    }

    public void showContent() {
        menuShowing = false;
        if (menu != null) menu.setVisibility(View.GONE);
        if (content != null) content.setTranslationX(0f);
    }

    public void toggle() {
        if (menuShowing) showContent(); else showMenu();
    }
}
