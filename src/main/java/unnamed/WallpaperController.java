package unnamed;

/**
 * A parallax wallpaper being edited: its engine, whose surface holds the renderer and so the
 * layers the settings change.
 */
public final class WallpaperController {
    public static final class Surface {
        public final ParallaxRenderer renderer = new ParallaxRenderer();

        public ParallaxRenderer getRenderer() {
            return renderer;
        }
    }

    public static final class Engine {
        public final Surface surfaceView = new Surface();
    }

    public final Engine engine = new Engine();
}
