package com.mi.launcher;

/**
 * On drag into a nonNull Layout, the SpringLoadedDragController seeds a timer to spring load
 * the screen after 500ms. When the timer goes off, the workspace snaps to that screen. With no
 * layout, the timer runs 950ms and then cancels the drag.
 */
public final class SpringLoadedDragController implements OnAlarmListener {

    // the screen the user is currently hovering over, if any
    private CellLayout mScreen;

    private final Launcher mLauncher;

    final Alarm mAlarm;

    /**
     * Construct a SpringLoadedDragController
     * 
     * @param l The Launcher class that ties everything together
     */
    public SpringLoadedDragController(Launcher l) {
        // Created once and bound to this controller; each setAlarm call reuses it.
        mLauncher = l;
        mAlarm = new Alarm();
        mAlarm.setOnAlarmListener(this);
    }

    @Override
    public final void onAlarm() {
        // mScreen is whatever the latest setAlarm call left, so a null hover at expiry cancels the
        // drag.
        if (mScreen != null) {
            // Snap to the screen that we are hovering over now
            Workspace workspace = mLauncher.mWorkspace;
            int page = workspace.indexOfChild(mScreen);
            // Skip the snap when already on that page, so hovering the current screen does
            // nothing.
            if (page != workspace.getCurrentPage()) {
                workspace.snapToPage(page);
            }
        } else {
            // the user has dragged off the currently hovered screen. Cancel the drag.
            mLauncher.mDragController.cancelDrag();
        }
    }

    /**
     * Set a new alarm to expire for spring loaded hover
     * 
     * @param cl the hovered layout, or null if none
     */
    public final void setAlarm(CellLayout cl) {
        // Drop any pending alarm first so only the latest hover can fire.
        mAlarm.cancelAlarm();
        // how long the user must hover before the alarm goes off
        mAlarm.setAlarm(cl == null ? 950L : 500L);
        mScreen = cl;
    }
}
