package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads up to maxCount photos for the collage, first from firstSource then from secondSource
 * (folders of pictures), and tells handler (message 0) when they are ready.
 */
public class PhotoCollageLoader {
    public final Context context;
    public final Handler handler;
    public ArrayList<Bitmap> bitmaps = new ArrayList<>();
    public int maxCount = 4;
    public boolean includeFirst = true;
    public boolean includeSecond = true;
    public String firstSource;
    public String secondSource;
    public int viewHeight;

    public PhotoCollageLoader(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /** The pictures in the source folder, decoded at up to the collage's height; empty if none. */
    public static ArrayList<Bitmap> loadBitmaps(PhotoCollageLoader loader, String source) {
        ArrayList<Bitmap> result = new ArrayList<>();
        if (source == null) {
            return result;
        }
        File[] files = new File(source).listFiles(new ImageFileFilter(1));
        if (files == null) {
            return result;
        }
        for (File file : files) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            int sample = 1;
            while (loader.viewHeight > 0 && options.outHeight / (sample * 2) >= loader.viewHeight) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            if (bitmap != null) {
                result.add(bitmap);
            }
        }
        return result;
    }
}
