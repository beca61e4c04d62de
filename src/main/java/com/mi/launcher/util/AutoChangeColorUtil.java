package com.mi.launcher.util;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Color;

import unnamed.WallpaperPalette;

/** The wallpaper's colours, from which the "auto" colour mode picks light or dark text. */
public final class AutoChangeColorUtil {
    /** Above this luminance (0..1) the wallpaper counts as very light. */
    private static final float SUPER_LIGHT = 0.75f;

    private AutoChangeColorUtil() {
    }

    /** The home screen wallpaper's main colours; null when the system does not tell them. */
    public static WallpaperPalette getWallpaperPalette(Context context) {
        try {
            WallpaperColors colors = WallpaperManager.getInstance(context).getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            if (colors == null) {
                return null;
            }
            int primary = colors.getPrimaryColor().toArgb();
            int secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor().toArgb() : primary;
            int tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor().toArgb() : secondary;
            return new WallpaperPalette(primary, secondary, tertiary);
        } catch (Exception e) {
            return null;
        }
    }

    /** True when the wallpaper's main colour is very light (dark text reads better on it). */
    public static boolean isSuperLight(WallpaperPalette palette) {
        return Color.luminance(palette.primaryColor) > SUPER_LIGHT;
    }
}
