package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/** The photos the photo collage widget shows, shared with its views (lock the list to use it). */
public final class SharedPhotos {
    public static final ArrayList<Bitmap> bitmaps = new ArrayList<>();

    private SharedPhotos() {
    }
}
