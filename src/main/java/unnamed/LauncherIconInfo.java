package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.LauncherActivityInfo;
import android.graphics.drawable.Drawable;

/** One launchable activity as the icon provider lists it: its component, label and icon. */
public class LauncherIconInfo {
    public final LauncherActivityInfo info;

    public LauncherIconInfo(LauncherActivityInfo info) {
        this.info = info;
    }

    public ComponentName getComponent() {
        return info.getComponentName();
    }

    public CharSequence getLabel() {
        return info.getLabel();
    }

    /** The icon at the given screen density (dpi); the context is kept for the callers' form. */
    public Drawable getIcon(Context context, int density) {
        return info.getIcon(density);
    }
}
