package unnamed;

import android.view.View;

/**
 * Redraws a wallpaper preview when the wallpaper's colours change: the preview view is taken out
 * of its parent and put back in the same place, with the colour listener's callback dropped.
 */
public class WallpaperRefresh {
    /** Told of the wallpaper's new colours through its callback while the preview is attached. */
    public static class ColorListener {
        public Runnable callback;
    }

    /** The wallpaper's colours as last read. */
    public static class ColorRepository {
        private final Colors colors = new Colors();

        public Colors colors() {
            return colors;
        }
    }

    /** Holds the current colours (a WallpaperColorWrap), null until read. */
    public static class Colors {
        private Object current;

        public Object current() {
            return current;
        }

        public void set(Object colors) {
            current = colors;
        }
    }

    public final View previewView;
    public ColorListener colorListener;
    public final ColorRepository colorRepository;

    public WallpaperRefresh(View previewView, ColorRepository colorRepository) {
        this.previewView = previewView;
        this.colorRepository = colorRepository;
    }
}
