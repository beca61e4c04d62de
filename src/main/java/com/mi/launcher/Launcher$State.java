package com.mi.launcher;

/**
 * What the launcher shows: nothing yet, the home screen, the app drawer, or the home screen shrunk
 * behind an item dragged out of the app drawer.
 */
public enum Launcher$State {
    NONE,
    WORKSPACE,
    APPS_CUSTOMIZE,
    APPS_CUSTOMIZE_SPRING_LOADED
}
