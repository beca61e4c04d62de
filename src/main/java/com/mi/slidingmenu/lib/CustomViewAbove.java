package com.mi.slidingmenu.lib;

/** The sliding menu's content layer; clicks on it are ignored while clickEnabled is off (while sliding). */
public final class CustomViewAbove {
    public static boolean clickEnabled = true;

    private CustomViewAbove() {
    }
}
