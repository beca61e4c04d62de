package com.mi.launcher;

import android.view.KeyEvent;
import android.view.View;

/**
 * Moves the keyboard focus between launcher icons with the arrow keys: in an open folder, in the
 * dock, on the drawer's pages and between the drawer's tabs.
 */
public final class FocusHelper {
    private FocusHelper() {
    }

    /** Arrow keys in a folder (kind 0) or the dock (kind 1) move the focus to the next icon. */
    public static final class FolderKeyEventListener implements View.OnKeyListener {
        private final int kind;

        public FolderKeyEventListener(int kind) {
            this.kind = kind;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // The dock is a single row: up and down leave it to the platform.
            if (kind == 1 && (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN)) {
                return false;
            }
            return moveFocus(v, keyCode, event);
        }
    }

    /** Arrow keys on a drawer page move the focus to the next app icon. */
    public static boolean handleAppsCustomizeKeyEvent(View v, int keyCode, KeyEvent event) {
        return moveFocus(v, keyCode, event);
    }

    /** Left and right on the drawer's tab bar move between tabs; down goes to the page. */
    public static boolean handleAppsCustomizeTabKeyEvent(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
            return false;
        }
        return moveFocus(v, keyCode, event);
    }

    private static int direction(int keyCode) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                return View.FOCUS_LEFT;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                return View.FOCUS_RIGHT;
            case KeyEvent.KEYCODE_DPAD_UP:
                return View.FOCUS_UP;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                return View.FOCUS_DOWN;
            default:
                return -1;
        }
    }

    /** Consumes both the down and up of an arrow key, moving the focus on the down. */
    private static boolean moveFocus(View v, int keyCode, KeyEvent event) {
        int direction = direction(keyCode);
        if (direction == -1) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            View next = v.focusSearch(direction);
            if (next != null && next != v) {
                next.requestFocus(direction);
            }
        }
        return true;
    }
}
