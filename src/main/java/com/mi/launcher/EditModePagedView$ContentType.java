package com.mi.launcher;

/** What the edit mode's pages show: apps, widgets, screen grid choices or live effects. */
public enum EditModePagedView$ContentType {
    APP,
    WIDGET,
    SCREEN_LAYOUT,
    LIVE_EFFECT
}
