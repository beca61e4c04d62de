package unnamed;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

/**
 * Base of the collection's widget providers: the font colours the editor offers (a widget stores
 * the index of its choice as "font_color") and backgrounds looked up by drawable name.
 */
public abstract class AppWidgetProviderBase extends AppWidgetProvider {
    /** The editor's font colours, opaque ARGB, in the order of its palette. */
    public static final int[] FONT_COLORS = {
            0xFF000000, 0xFFFFFFFF, 0xFF5F6368, 0xFFE53935, 0xFFFB8C00,
            0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60};

    public final int[] fontColors = FONT_COLORS;

    /** The drawable of this app named name, or null when there is none. */
    public Drawable getDrawableByName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : ContextCompat.getDrawable(context, id);
    }

    /** The background drawable named name as a bitmap, or null when there is none. */
    public static Bitmap loadBackground(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id == 0 ? null : BitmapUtils.drawableToBitmap(ContextCompat.getDrawable(context, id), null);
    }
}
