package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Puts app icons into the chosen icon shape: the icon is cut to the shape's outline at the icon
 * size. Shaped icons are kept in {@link #cache}; shape paths at a size in {@link #shapeCache}.
 */
public class IconShapeHelper {
    /** Shaped icons by key. */
    public static final HashMap<Object, Bitmap> cache = new HashMap<>();
    /** Shape paths by shape, at the helper's icon size. */
    public static final HashMap<Object, Path> shapeCache = new HashMap<>();
    /** The size, in pixels, a shaped icon is drawn at when the caller gives none. */
    public static int sizeHint = 192;
    /** Google's own apps, whose icons already fill their shape. */
    public static final Set<String> googlePackages = new HashSet<>();

    private final Context mContext;
    private final int mIconSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public IconShapeHelper(Context context, int iconSize) {
        mContext = context;
        mIconSize = iconSize > 0 ? iconSize : sizeHint;
    }

    public int getIconSize() {
        return mIconSize;
    }

    /** The bitmap drawn at the icon size and cut to the shape's outline. */
    public Bitmap applyShape(Bitmap source, AdaptiveIconShape shape) {
        int size = mIconSize;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path path = shapeCache.get(shape);
        if (path == null) {
            path = new Path(PathProvider.createPath(shape));
            Matrix m = new Matrix();
            m.setScale(size / 100f, size / 100f);
            path.transform(m);
            shapeCache.put(shape, path);
        }
        if (shape == null || shape == AdaptiveIconShape.NONE || path.isEmpty()) {
            canvas.drawBitmap(source, null, new Rect(0, 0, size, size), mPaint);
            return out;
        }
        mPaint.setXfermode(null);
        canvas.drawPath(path, mPaint);
        mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, null, new Rect(0, 0, size, size), mPaint);
        mPaint.setXfermode(null);
        return out;
    }

    /**
     * The bitmap cut to the shape; with keepOriginal the source is returned as it is (a shape
     * that would spoil an icon already shaped).
     */
    public Bitmap applyShape(Bitmap source, AdaptiveIconShape shape, ColorParams params) {
        if (params != null && params.keepOriginal) {
            return source;
        }
        return applyShape(source, shape);
    }

    /**
     * A legacy (not adaptive) icon in the shape: the shape filled with the background colour and
     * the icon drawn at two thirds of the size in its middle.
     */
    public Bitmap applyLegacyShape(Bitmap source, AdaptiveIconShape shape, ColorParams params) {
        int size = mIconSize;
        Bitmap plate = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        plate.eraseColor(params != null ? params.backgroundColor : 0xFFFFFFFF);
        Canvas canvas = new Canvas(plate);
        int inset = size / 6;
        canvas.drawBitmap(source, null, new Rect(inset, inset, size - inset, size - inset), mPaint);
        return applyShape(plate, shape);
    }

    /**
     * The icon with its transparent border cut off, so its drawn part fills the bitmap; null when
     * the icon is empty.
     */
    public static Bitmap expandIcon(Bitmap icon) {
        if (icon == null) {
            return null;
        }
        Rect bounds = new Rect();
        BitmapHelper.getContentBounds(icon, bounds);
        if (bounds.isEmpty()) {
            return null;
        }
        return Bitmap.createBitmap(icon, bounds.left, bounds.top, bounds.width(), bounds.height());
    }
}
