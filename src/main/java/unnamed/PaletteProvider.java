package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Takes a wallpaper's palette from its bitmap: the average colour of the whole picture (primary),
 * of its top half (secondary) and of its bottom half (tertiary). A null bitmap gives null.
 */
public final class PaletteProvider {
    private static final PaletteProvider INSTANCE = new PaletteProvider();
    private static final int SAMPLE = 32;

    private PaletteProvider() {
    }

    public static PaletteProvider getInstance() {
        return INSTANCE;
    }

    public WallpaperPalette extract(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) return null;
        Bitmap small = Bitmap.createScaledBitmap(bitmap, SAMPLE, SAMPLE, true);
        int[] pixels = new int[SAMPLE * SAMPLE];
        small.getPixels(pixels, 0, SAMPLE, 0, 0, SAMPLE, SAMPLE);
        int half = pixels.length / 2;
        return new WallpaperPalette(average(pixels, 0, pixels.length), average(pixels, 0, half),
                average(pixels, half, pixels.length));
    }

    private static int average(int[] pixels, int from, int to) {
        long r = 0, g = 0, b = 0;
        int n = Math.max(1, to - from);
        for (int i = from; i < to; i++) {
            r += Color.red(pixels[i]);
            g += Color.green(pixels[i]);
            b += Color.blue(pixels[i]);
        }
        return Color.rgb((int) (r / n), (int) (g / n), (int) (b / n));
    }
}
