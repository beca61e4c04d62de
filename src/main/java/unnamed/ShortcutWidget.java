package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;
import android.widget.ImageView;

/** Shortcut styles: the chosen apps, each opened by a tap. */
public final class ShortcutWidget extends AppIconsWidget {
    /** Where the app slots are saved: "app_component_N" and "app_icon_N", N counted from 1. */
    static final String PREFS = "ShortcutWidget_App_Icons";

    /** The application context the slots are saved and loaded with. */
    public static Context appContext;

    private static final LruCache<String, Bitmap> ICON_CACHE = new LruCache<>(32);

    /** The slot views of the widget as the app shows it (none on the home screen's copy). */
    public ImageView[] icons = new ImageView[0];

    public ShortcutWidget(int appWidgetId, AppWidgetManager manager, Context context, String type) {
        super(context, appWidgetId, type, "Shortcut", manager);
        appContext = context.getApplicationContext();
    }

    /** The cache key of a slot's icon: the slot and the app's label. */
    public static String makeKey(int slot, String label) {
        return "shortcut_" + slot + "_" + label;
    }

    /** The icon of the resource id (an icon of this app), cached under the key; null if none. */
    public static Bitmap loadIcon(int iconRes, String key) {
        Bitmap cached = ICON_CACHE.get(key);
        if (cached != null || iconRes == 0 || appContext == null) {
            return cached;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(appContext.getResources(), iconRes);
        if (bitmap != null) {
            ICON_CACHE.put(key, bitmap);
        }
        return bitmap;
    }

    /** Saves the app of a slot and makes a tap on the slot open it. */
    public void bindApp(int slot, AppEntry app) {
        if (app.component == null) {
            return;
        }
        appContext.getSharedPreferences(PREFS, 0).edit()
                .putString("app_component_" + (slot + 1), app.component.flattenToString()).apply();
        if (slot < icons.length) {
            ImageView view = icons[slot];
            view.setOnClickListener(v -> v.getContext().startActivity(Intent.makeMainActivity(app.component)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
        }
    }
}
