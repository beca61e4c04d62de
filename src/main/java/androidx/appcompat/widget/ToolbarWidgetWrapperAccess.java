package androidx.appcompat.widget;

import android.view.Window;

/**
 * Reads what a ToolbarWidgetWrapper keeps to its own package: the toolbar, the title it set, the
 * window callback and whether the menu was prepared. The toolbar's home click listener
 * (ActionClickListener2) builds its home menu item from the first two and reports it through the
 * callback once the menu is prepared.
 */
public final class ToolbarWidgetWrapperAccess {
    private ToolbarWidgetWrapperAccess() {
    }

    public static Toolbar toolbar(ToolbarWidgetWrapper wrapper) {
        return wrapper.mToolbar;
    }

    public static CharSequence title(ToolbarWidgetWrapper wrapper) {
        return wrapper.mTitle;
    }

    public static Window.Callback windowCallback(ToolbarWidgetWrapper wrapper) {
        return wrapper.mWindowCallback;
    }

    public static boolean menuPrepared(ToolbarWidgetWrapper wrapper) {
        return wrapper.mMenuPrepared;
    }
}
