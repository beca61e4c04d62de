/*
 * Fills a photo frame widget from its saved preferences and then pushes it to the widget manager.
 * It shows the saved photo with rounded corners, or a prompt to add one, and then lays an optional
 * border image on top.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.mi.launcher.cool.R;

/** Photo frame styles: the photo saved for this widget ("photo"), framed by its border. */
public final class FrameWidget extends CollectionWidget {
    public FrameWidget(Context context, int appWidgetId, String type) {
        super(context, appWidgetId, type, "Frame");
        Bitmap photo = AppState.loadBitmap(context, prefs.getString("photo", ""));
        // If no bitmap comes back, the photo view keeps its layout visibility and the sub text
        // asks for a photo instead.
        if (photo != null) {
            views.setViewVisibility(R.id.iv_photo, View.VISIBLE);
            views.setImageViewBitmap(R.id.iv_photo, BitmapUtils2.roundCorners(R.dimen.dp_12, context, photo));
        } else {
            setText(R.id.widget_sub, "Add a photo");
        }
        // The border key falls back to "border_none", and the border view is made visible only
        // when a bitmap is loaded.
        Bitmap border = AppWidgetProviderBase.loadBackground(context, prefs.getString("border", "border_none"));
        if (border != null) {
            views.setViewVisibility(R.id.iv_border, View.VISIBLE);
            views.setImageViewBitmap(R.id.iv_border, border);
        }
        // The push comes last so that one update carries both the photo and the border set above.
        push(AppWidgetManager.getInstance(context));
    }
}
