package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Renders the picture effect from up to three bitmaps; their masked forms are cached in the
 * external cache folder under CACHE_FILE_NAMES. isStopped ends the work early.
 */
public class EffectsRenderer {
    public static final String[] CACHE_FILE_NAMES = {"effect_picture_0.png", "effect_picture_1.png", "effect_picture_2.png"};

    public final Context context;
    public final ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public volatile boolean isStopped;

    public EffectsRenderer(Context context) {
        this.context = context;
    }
}
