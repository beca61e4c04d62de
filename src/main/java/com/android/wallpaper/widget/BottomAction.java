package com.android.wallpaper.widget;

/** The actions of the wallpaper preview's bottom bar. */
public enum BottomAction {
    INFORMATION,
    EDIT,
    CUSTOMIZE,
    APPLY
}
