package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The rolling photo: one of the chosen photos (or of all photos when none is chosen), a
 * different one each day of the year.
 */
public final class PhotoWidget extends CollectionWidget {
    public PhotoWidget(Context context, AppWidgetManager manager, int appWidgetId, ArrayList photoList, ArrayList selectedPhotos) {
        super(context, appWidgetId, "RollPhoto", "Frame");
        ArrayList photos = selectedPhotos != null && !selectedPhotos.isEmpty() ? selectedPhotos : photoList;
        Bitmap photo = null;
        if (photos != null && !photos.isEmpty()) {
            int index = Calendar.getInstance().get(Calendar.DAY_OF_YEAR) % photos.size();
            photo = AppState.loadBitmap(context, String.valueOf(photos.get(index)));
        }
        if (photo != null) {
            views.setViewVisibility(R.id.iv_photo, View.VISIBLE);
            views.setImageViewBitmap(R.id.iv_photo, BitmapUtils2.roundCorners(R.dimen.dp_12, context, photo));
        } else {
            setText(R.id.widget_sub, "Add photos");
        }
        push(manager);
    }
}
