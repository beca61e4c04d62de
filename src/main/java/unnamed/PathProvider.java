package unnamed;

import android.graphics.Path;

/** Makes and keeps the path of the icon shape in use (in its 100 by 100 box). */
public final class PathProvider {
    /** The shape whose path {@link #sPath} holds. */
    public static AdaptiveIconShape sShape;
    public static Path sPath;

    /** The path of the shape; an empty path for none. */
    public static Path createPath(AdaptiveIconShape shape) {
        return shape == null ? new Path() : shape.getPath();
    }
}
