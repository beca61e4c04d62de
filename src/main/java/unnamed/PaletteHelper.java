package unnamed;

import android.graphics.Color;

/** Reads a wallpaper palette: it is dark when its main colour's luminance is below one half. */
public final class PaletteHelper {
    private static final PaletteHelper INSTANCE = new PaletteHelper();

    private PaletteHelper() {
    }

    public static PaletteHelper getInstance() {
        return INSTANCE;
    }

    public boolean isDarkPalette(WallpaperPalette palette) {
        int c = palette.primaryColor;
        double luminance = (0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c)) / 255.0;
        return luminance < 0.5;
    }
}
