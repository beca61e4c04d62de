package unnamed;

import android.graphics.Path;

import java.util.Objects;

/** The icon shape paths the icon renderers share: the system's default mask and the cached shape path. */
public final class IconRenderer {
    /** The platform's default adaptive icon mask: a circle in the 100 by 100 box. */
    public static final String DEFAULT_PATH =
            "M50 0C77.6 0 100 22.4 100 50C100 77.6 77.6 100 50 100C22.4 100 0 77.6 0 50C0 22.4 22.4 0 50 0Z";
    /** The provider of the shape path in use. */
    public static final PathProvider PATH_PROVIDER = new PathProvider();

    /** The shape whose path {@link #cachedPath} holds. */
    public static AdaptiveIconShape cachedShape;
    public static Path cachedPath;

    private IconRenderer() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** The path of the shape (in its 100 by 100 box). */
    public static Path buildPath(AdaptiveIconShape shape) {
        return PathProvider.createPath(shape);
    }
}
