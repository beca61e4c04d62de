package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * A square icon shape with rounded corners, and a holder the app's loaders share.
 * <p>As a shape: every corner is rounded by the primary size, except those whose bit is clear in
 * the corner mask, which take the secondary size (bit 1 top right, bit 2 bottom left, bit 3
 * bottom right; the top left always takes the primary size). With mask 14 all four corners take
 * the primary size.</p>
 * <p>As a holder it carries what a loader produced: a typeface with its metadata (the emoji font),
 * the pixels a palette is built from, a network watcher's service and listeners, or a pager.</p>
 */
public class CornerRoundedShape extends ShapePath {
    public static final int CORNER_TOP_RIGHT = 1 << 1;
    public static final int CORNER_BOTTOM_LEFT = 1 << 2;
    public static final int CORNER_BOTTOM_RIGHT = 1 << 3;

    private final PercentSize mPrimary;
    private final PercentSize mSecondary;
    private final int mMask;

    /** The loaded typeface and its metadata (emoji font). */
    public Typeface typeface;
    public Object metadata;
    /** The colours a palette is built from (an int[]). */
    public Object pixels;
    /** A network watcher's ConnectivityManager and its listeners (an ArrayList). */
    public Object connectivityService;
    public Object listeners;
    /** The pager that page buttons move. */
    public Object pager;

    public CornerRoundedShape(PercentSize primary, PercentSize secondary, int mask) {
        mPrimary = primary;
        mSecondary = secondary != null ? secondary : primary;
        mMask = mask;
    }

    /** A loaded typeface with its metadata. */
    public CornerRoundedShape(Typeface typeface, Object metadata) {
        this(new PercentSize(0), null, 14);
        this.typeface = typeface;
        this.metadata = metadata;
    }

    private float corner(int bit) {
        PercentSize size = (bit == 0 || (mMask & bit) != 0) ? mPrimary : mSecondary;
        return Math.max(0, Math.min(50, size.percent));
    }

    @Override
    public String getPathData() {
        float tl = corner(0);
        float tr = corner(CORNER_TOP_RIGHT);
        float bl = corner(CORNER_BOTTOM_LEFT);
        float br = corner(CORNER_BOTTOM_RIGHT);
        StringBuilder sb = new StringBuilder();
        sb.append("M").append(fmt(tl)).append(" 0");
        sb.append("H").append(fmt(100 - tr));
        if (tr > 0) sb.append("A").append(fmt(tr)).append(' ').append(fmt(tr)).append(" 0 0 1 100 ").append(fmt(tr));
        sb.append("V").append(fmt(100 - br));
        if (br > 0) sb.append("A").append(fmt(br)).append(' ').append(fmt(br)).append(" 0 0 1 ").append(fmt(100 - br)).append(" 100");
        sb.append("H").append(fmt(bl));
        if (bl > 0) sb.append("A").append(fmt(bl)).append(' ').append(fmt(bl)).append(" 0 0 1 0 ").append(fmt(100 - bl));
        sb.append("V").append(fmt(tl));
        if (tl > 0) sb.append("A").append(fmt(tl)).append(' ').append(fmt(tl)).append(" 0 0 1 ").append(fmt(tl)).append(" 0");
        sb.append("Z");
        return sb.toString();
    }

    private static String fmt(float v) {
        return v == (int) v ? Integer.toString((int) v) : Float.toString(v);
    }

    @Override
    public Path toPath() {
        float tl = corner(0);
        float tr = corner(CORNER_TOP_RIGHT);
        float bl = corner(CORNER_BOTTOM_LEFT);
        float br = corner(CORNER_BOTTOM_RIGHT);
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, 100, 100), new float[]{tl, tl, tr, tr, br, br, bl, bl}, Path.Direction.CW);
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CornerRoundedShape)) {
            return false;
        }
        CornerRoundedShape other = (CornerRoundedShape) o;
        return corner(0) == other.corner(0) && corner(CORNER_TOP_RIGHT) == other.corner(CORNER_TOP_RIGHT)
                && corner(CORNER_BOTTOM_LEFT) == other.corner(CORNER_BOTTOM_LEFT)
                && corner(CORNER_BOTTOM_RIGHT) == other.corner(CORNER_BOTTOM_RIGHT);
    }

    @Override
    public int hashCode() {
        return (int) (corner(0) * 31 + corner(CORNER_TOP_RIGHT)) * 31
                + (int) (corner(CORNER_BOTTOM_LEFT) * 31 + corner(CORNER_BOTTOM_RIGHT));
    }
}
