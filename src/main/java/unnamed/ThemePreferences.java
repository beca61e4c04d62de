package unnamed;

import android.content.Context;

import com.mi.launcher.setting.data.SettingData;

/** The theme settings of the launcher. */
public final class ThemePreferences {
    /** The theme whose icons take the wallpaper's colours. */
    public static final String WALLPAPER_ADAPTER_THEME = "com.welrovan.theme.wallpaper_adapter";

    private final Context mContext;

    private ThemePreferences(Context context) {
        mContext = context;
    }

    public static ThemePreferences getInstance(Context context) {
        return new ThemePreferences(context);
    }

    /** The chosen theme is the wallpaper-coloured one. */
    public boolean isWallpaperAdapterTheme() {
        return WALLPAPER_ADAPTER_THEME.equals(SettingData.getThemePackageName(mContext));
    }
}
