package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Makes the thumbnail of a wallpaper for the picker's saved list. */
public final class ThumbnailFactory {
    private ThumbnailFactory() {
    }

    /**
     * A thumbnail of the image, as wide as the picker's tiles (the width in dp, or 96 dp when 0),
     * keeping its aspect ratio; leftAligned keeps the left part when it must be cropped square.
     */
    public static Bitmap create(ByteImageSource source, Context context, int widthDp, boolean leftAligned) {
        float density = context.getResources().getDisplayMetrics().density;
        int width = (int) ((widthDp > 0 ? widthDp : 96) * density);
        int[] size = source.size();
        int sample = 1;
        while (size[0] / (sample * 2) >= width) {
            sample *= 2;
        }
        Bitmap bitmap = source.decode(sample);
        if (bitmap == null) {
            return Bitmap.createBitmap(Math.max(width, 1), Math.max(width, 1), Bitmap.Config.ARGB_8888);
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        int x = leftAligned ? 0 : (bitmap.getWidth() - side) / 2;
        Bitmap square = Bitmap.createBitmap(bitmap, x, (bitmap.getHeight() - side) / 2, side, side);
        return Bitmap.createScaledBitmap(square, Math.max(width, 1), Math.max(width, 1), true);
    }
}
