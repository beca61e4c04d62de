package com.mi.launcher;

import java.util.ArrayList;

/**
 * One app group of the drawer shown as a tab: its id, its apps (sorted), and where its pages
 * start among the drawer's pages and how many there are.
 */
public final class AppsTabBean {
    public String mGroupId;
    public ArrayList<AppInfo> mGroup;
    public int mFirstNum;
    public int mNumPages;
    /** Set when the group lost an app in an update, so adding apps back refreshes its pages. */
    public boolean isUpdate;
}
