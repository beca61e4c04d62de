package unnamed;

import android.content.Context;

import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;

/**
 * The settings of a photo-frame widget: its photo. Picked as a tap on an empty frame picks it
 * (Launcher.pickFramePhoto), so the pick is kept and shown by the frame.
 */
public final class WidgetSettingsHelper {
    private WidgetSettingsHelper() {
    }

    /** widgetId is the frame's item id, under which the launcher's model holds it. */
    public static void showSettings(Context context, int widgetId) {
        Launcher launcher = (Launcher) context;
        LauncherAppWidgetInfo frame = (LauncherAppWidgetInfo) launcher.getModel().mBgDataModel.itemsIdMap.get(widgetId);
        launcher.pickFramePhoto(((PhotoWidgetContainer) frame.customView).photoView);
    }
}
