package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Frames of the GIF widgets: the files of each widget style are kept under the app's files
 * folder, in widget_res/TYPE/ (e.g. widget_res/GIF3/gif3_1.png).
 */
public final class GifFrameLoader {
    private GifFrameLoader() {
    }

    public static File frameFile(Context context, String type, String fileName) {
        return new File(new File(new File(context.getFilesDir(), "widget_res"), type), fileName);
    }

    /** The frame picture, or null when that file is not there. */
    public static Bitmap loadFrame(Context context, String type, String fileName) {
        File file = frameFile(context, type, fileName);
        return file.isFile() ? BitmapFactory.decodeFile(file.getAbsolutePath()) : null;
    }
}
