package unnamed;

import android.graphics.Path;

/** The icon shape in use and its path, built again only when the shape changes. */
public final class IconShapeCache {
    public static final ShapeDefaults defaults = new ShapeDefaults();
    public static AdaptiveIconShape currentShape;
    public static Path shapePath;

    private IconShapeCache() {
    }

    public static Path buildShapePath(AdaptiveIconShape shape) {
        return shape == null ? null : new Path(shape.getPath());
    }
}
