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

import java.util.Arrays;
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
    /** Shape paths by shape and icon size, at that icon size. */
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

    public Context getContext() {
        return mContext;
    }

    /** The bitmap drawn at the icon size and cut to the shape's outline. */
    public Bitmap applyShape(Bitmap source, AdaptiveIconShape shape) {
        int size = mIconSize;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Object key = Arrays.asList(shape, size);
        Path path = shapeCache.get(key);
        if (path == null) {
            path = new Path(PathProvider.createPath(shape));
            Matrix m = new Matrix();
            m.setScale(size / 100f, size / 100f);
            path.transform(m);
            shapeCache.put(key, path);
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
     * As {@link #applyShape(Bitmap, AdaptiveIconShape)}, on a base of params' colour when it has
     * one (not 0): the shape is filled with the colour first and the icon drawn over it.
     */
    public Bitmap applyShape(Bitmap source, AdaptiveIconShape shape, ColorParams params) {
        Bitmap shaped = applyShape(source, shape);
        if (params == null || params.color == 0 || shape == null || shape == AdaptiveIconShape.NONE) {
            return shaped;
        }
        int size = mIconSize;
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path path = shapeCache.get(Arrays.asList(shape, size));
        Paint base = new Paint(Paint.ANTI_ALIAS_FLAG);
        base.setColor(params.color);
        canvas.drawPath(path, base);
        canvas.drawBitmap(shaped, 0, 0, mPaint);
        return out;
    }

    /**
     * Measures where the icon's drawn part sits: out[0] gets the scale that fits that part in the
     * shape's box, its centre's offset from the bitmap's centre and its padding (fractions of the
     * size), with no shape. An empty icon gets scale 1 and no offset.
     */
    public static void getNormalization(Bitmap icon, IconNormalization[] out) {
        int w = icon.getWidth();
        int h = icon.getHeight();
        Rect bounds = new Rect();
        BitmapHelper.getContentBounds(icon, bounds);
        if (bounds.isEmpty() || w == 0 || h == 0) {
            out[0] = new IconNormalization(1.0f, 0f, 0f, null, 0f);
            return;
        }
        float size = Math.max(w, h);
        float content = Math.max(bounds.width(), bounds.height());
        float scale = size / content;
        float offsetX = (bounds.exactCenterX() - w / 2f) / size;
        float offsetY = (bounds.exactCenterY() - h / 2f) / size;
        float padding = Math.min(Math.min(bounds.left, bounds.top), Math.min(w - bounds.right, h - bounds.bottom)) / size;
        out[0] = new IconNormalization(scale, offsetX, offsetY, null, padding);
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
