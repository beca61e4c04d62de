package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.List;

/** The parallax wallpaper's settings: the pictures it shows (under "picURL", joined by ';'). */
public final class ParallaxPrefs {
    private ParallaxPrefs() {
    }

    public static void savePictures(SharedPreferences prefs, List pictures) {
        prefs.edit().putString("picURL", TextUtils.join(";", pictures)).apply();
    }
}
