package com.mi.launcher;

/**
 * What the workspace is showing: the normal home screen, the shrunken pages while an item from
 * the app drawer is dragged (spring loaded), or the page overview.
 */
public enum Workspace$State {
    NORMAL,
    SPRING_LOADED,
    SMALL,
    OVERVIEW
}
