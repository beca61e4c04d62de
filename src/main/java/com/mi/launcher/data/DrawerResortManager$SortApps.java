package com.mi.launcher.data;

/**
 * One row of the drawer's saved sort order: an app and its place.
 */
public final class DrawerResortManager$SortApps {
    /** The row id. */
    public int sId;
    /** The app's place in the drawer. */
    public int sIndex;
    /** The app's component, flattened. */
    public String sComponentName;
    public String sAppName;
}
