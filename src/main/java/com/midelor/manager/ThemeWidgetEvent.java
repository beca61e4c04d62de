package com.midelor.manager;

import unnamed.ThemeColorGroup;

/**
 * Tells theme-aware widgets that the look changed: the icon theme's colours (colorGroup) or the
 * colour that reads well on the wallpaper (wallpaperColor); either may be null when unchanged.
 */
public class ThemeWidgetEvent {
    public final ThemeColorGroup colorGroup;
    public final Integer wallpaperColor;

    public ThemeWidgetEvent(ThemeColorGroup colorGroup, Integer wallpaperColor) {
        this.colorGroup = colorGroup;
        this.wallpaperColor = wallpaperColor;
    }
}
