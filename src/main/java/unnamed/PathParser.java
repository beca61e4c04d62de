package unnamed;

import android.content.Context;

import com.mi.launcher.setting.data.SettingData;

/** Whether the desktop lock is on and was not unlocked in the last five minutes. */
public final class PathParser {
    private PathParser() {
    }

    public static boolean isPrivacyLocked(Context context) {
        return SettingData.getDesktopLockDesktop(context) && !SettingData.getDesktopUnLockDesktop();
    }
}
