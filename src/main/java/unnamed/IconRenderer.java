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

    /**
     * Draws source on a base of the shape, size pixels square: the base is filled with
     * backgroundColor, or with params' colour when backgroundColor is 0 (no base when both are 0);
     * the icon is drawn scaled by info's scale around its centre (moved back by its offsets), so its
     * drawn part fills the base, and the result is cut to the shape. The shape's own scale sets how
     * much of the bitmap the base covers.
     */
    public static android.graphics.Bitmap renderWithBase(int backgroundColor, int size, ColorParams params,
            AdaptiveIconShape shape, IconNormalization info, android.graphics.Bitmap source) {
        android.graphics.Bitmap out = android.graphics.Bitmap.createBitmap(size, size, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(out);
        float shapeScale = shape != null ? shape.getScale() : 1f;
        float box = size * shapeScale * (info != null ? info.fillRatio : 1f);
        float inset = (size - box) / 2f;
        Path path = new Path(buildPath(shape != null ? shape : AdaptiveIconShape.NONE));
        android.graphics.Matrix m = new android.graphics.Matrix();
        m.setScale(box / 100f, box / 100f);
        m.postTranslate(inset, inset);
        path.transform(m);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG
                | android.graphics.Paint.FILTER_BITMAP_FLAG);
        int baseColor = backgroundColor != 0 ? backgroundColor : (params != null ? params.color : 0);
        boolean drawBase = info == null || info.backgroundMode == 0;
        if (path.isEmpty()) {
            path.addRect(inset, inset, inset + box, inset + box, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
        paint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.SRC_IN));
        if (drawBase && baseColor != 0) {
            canvas.drawColor(baseColor, android.graphics.PorterDuff.Mode.SRC_IN);
        }
        paint.setXfermode(new android.graphics.PorterDuffXfermode(drawBase && baseColor != 0
                ? android.graphics.PorterDuff.Mode.SRC_ATOP : android.graphics.PorterDuff.Mode.SRC_IN));
        if (source != null && source.getWidth() > 0 && source.getHeight() > 0) {
            float scale = info != null ? info.scale : 1f;
            float side = box * scale;
            float sx = info != null ? info.offsetX * side : 0f;
            float sy = info != null ? info.offsetY * side : 0f;
            float cx = size / 2f - sx;
            float cy = size / 2f - sy;
            android.graphics.RectF dst = new android.graphics.RectF(cx - side / 2f, cy - side / 2f, cx + side / 2f, cy + side / 2f);
            canvas.drawBitmap(source, null, dst, paint);
        }
        return out;
    }

    /** The path of the shape (in its 100 by 100 box). */
    public static Path buildPath(AdaptiveIconShape shape) {
        return PathProvider.createPath(shape);
    }
}
