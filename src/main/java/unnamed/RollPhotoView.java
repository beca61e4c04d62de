package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The rolling photo widget: it shows the selected photos (selectPhotos) or this day's photos of
 * past years (pastYearEnabled), one after the other; refresh shows the first of the list.
 */
public class RollPhotoView extends ImageView {
    public ArrayList<String> pastYearPhotos;
    public ArrayList<String> selectedPhotos;
    public boolean selectPhotos;
    public boolean pastYearEnabled;
    public int theme;

    public RollPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void refresh() {
        ArrayList<String> photos = selectPhotos ? selectedPhotos : (pastYearEnabled ? pastYearPhotos : null);
        if (photos == null || photos.isEmpty()) {
            setImageDrawable(null);
            return;
        }
        Bitmap bitmap = RollPhotoCache.get(photos.get(0));
        setImageBitmap(bitmap);
    }

    public void setTheme(int theme) {
        this.theme = theme;
        invalidate();
    }
}
