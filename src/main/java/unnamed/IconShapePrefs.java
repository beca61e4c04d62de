/*
 * Reads the icon shape settings from SettingData. getIconShape ignores its context, while
 * isAdaptiveEnabled passes it on.
 */
package unnamed;

import android.content.Context;

import com.mi.launcher.setting.data.SettingData;

/** The icon shape settings. */
public final class IconShapePrefs {
    private IconShapePrefs() {
    }

    public static AdaptiveIconShape getIconShape(Context context) {
        return SettingData.getIconShape();
    }

    public static boolean isAdaptiveEnabled(Context context) {
        return SettingData.isUseIconShape(context);
    }
}
