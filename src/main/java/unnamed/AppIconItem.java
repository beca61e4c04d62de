package unnamed;

import android.content.ComponentName;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/** An installed app as the app icons widget shows it: its icon and component. */
public class AppIconItem {
    /** The apps the widget picks its icons from. */
    public static final List<AppIconItem> items = new ArrayList<>();

    public final Bitmap icon;
    public final ComponentName component;

    public AppIconItem(Bitmap icon, ComponentName component) {
        this.icon = icon;
        this.component = component;
    }
}
