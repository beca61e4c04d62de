/*
 * Updates label and indicator colors and the label shadow flag from the current wallpaper, based
 * on the color mode. In auto mode it reads the wallpaper palette and compares its lightness with
 * the stored flag. On a change it saves the new flag and writes one light or dark color to the
 * page indicator, weather widget and desktop labels, and it also clears the shadow flag. In white
 * mode the shadow is turned on only for a light wallpaper with white labels. Finally it posts a
 * DelayedRunnable to the UI thread unless the activity is destroyed.
 */
package com.mi.launcher;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AutoChangeColorUtil;

import unnamed.WallpaperPalette;

final class Launcher$79 implements Runnable {
    final Launcher outer;
    final String tempColorMode;
    /**
     * Used for palette and preference access, while outer supplies the resources and the UI
     * thread.
     */
    final Launcher context;

    public Launcher$79(Launcher outer, String tempColorMode, Launcher context) {
        this.outer = outer;
        this.tempColorMode = tempColorMode;
        this.context = context;
    }

    @Override
    public final void run() {
	    if(this.tempColorMode.equals("auto")) {
		    WallpaperPalette palette = AutoChangeColorUtil.getWallpaperPalette(this.context);

		    // Without a palette the stored colors stay as they are, but the shadow flag is still
		    // cleared.
		    if (palette != null){
		        boolean bright = AutoChangeColorUtil.isSuperLight(palette);

		        String PREFS_WALLPAPER = SettingData.THEME_FILE_PATH;

			    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

				boolean oldBright;
				try {
					oldBright = prefs.getBoolean("pref_wallpaper_is_light", false);
				} catch (Exception e) {
					// an older version stored the flag as a string; migrate it to a boolean
					try {
						oldBright = TextUtils.equals("true", prefs.getString("pref_wallpaper_is_light", (String)null));
						try {
							prefs.edit().remove("pref_wallpaper_is_light").putBoolean("pref_wallpaper_is_light", oldBright).commit();
						} catch (Exception commitError) {
							commitError.printStackTrace();
						}
					} catch (Exception readError) {
						readError.printStackTrace();
						// When neither read succeeds the old value counts as dark, so a light
						// wallpaper is treated as a change.
						oldBright = false;
					}
				}
				// Unchanged lightness returns here, which also skips the shadow reset and the
				// UI-thread post below.
				if(bright == oldBright){
			    	return;
			    }

			    if(bright) {
					SettingData.setWallpaperIsLight(context,bright);
					SettingData.setPageIndicatorColor(context, outer.getResources().getColor(R.color.wallpaper_change_light));
					SettingData.setWeatherWidgetColor(context, outer.getResources().getColor(R.color.wallpaper_change_light));
					SettingData.setDesktopIconLabelColor(context, outer.getResources().getColor(R.color.wallpaper_change_light));
				}else{
				    SettingData.setPageIndicatorColor(context, outer.getResources().getColor(R.color.wallpaper_change_dark));
				    SettingData.setWeatherWidgetColor(context, outer.getResources().getColor(R.color.wallpaper_change_dark));
					SettingData.setDesktopIconLabelColor(context, outer.getResources().getColor(R.color.wallpaper_change_dark));
				    SettingData.setWallpaperIsLight(context,bright);
				}
		    }
		    BubbleTextView.LIGHT_MODE_SHADOW=false;
	    }else if(TextUtils.equals(this.tempColorMode,"white")){
			WallpaperPalette palette = AutoChangeColorUtil.getWallpaperPalette(this.context);
		    if (palette != null){
			    boolean bright = AutoChangeColorUtil.isSuperLight(palette);
			    // Shadow needs both conditions. For example, a light wallpaper with black labels
			    // gets no shadow.
			    if(bright&&SettingData.getDesktopIconLabelColor(this.context)==Color.WHITE){
				    BubbleTextView.LIGHT_MODE_SHADOW=true;
			    }else{
				    BubbleTextView.LIGHT_MODE_SHADOW=false;
			    }
		    }else{
			    BubbleTextView.LIGHT_MODE_SHADOW=false;
		    }

	    }else {
		    BubbleTextView.LIGHT_MODE_SHADOW=false;
	    }
	    // When ATLEAST_JB_MR2 is false, the destroyed check is skipped and the post always
	    // happens.
	    if (!Utilities.ATLEAST_JB_MR2 || !outer.isDestroyed()) {
		    this.outer.runOnUiThread(new DelayedRunnable(this, 1));
	    }
    }
}
