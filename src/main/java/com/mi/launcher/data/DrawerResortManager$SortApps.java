package com.mi.launcher.data;

/**
 * One row of the drawer table. sId maps to _id and sIndex to _index.
 */
public final class DrawerResortManager$SortApps {
	public int sId;
    public int sIndex;
    public String sComponentName;
    public String sAppName;
}
