/*
 * Base for one layer of a node's layout chain: subclasses measure, place, draw, hit-test, give
 * intrinsics and alignment lines and make a lookahead delegate, while this class stores what those
 * passes report. Measuring hands in constraints and a result through the setters, and width and
 * height come only from a MeasuredSize result. Placing stores position, z-index and layer block,
 * and onPlaced also flags the owning node. Bounds checks read width and height, so until a
 * measured size arrives they are 0 and isPointerInBounds matches no pointer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.functions.Function1;

/**
 * One coordinator of a node's chain: it measures, places, draws and hit-tests. Positions and
 * sizes are packed as two floats (x in the high 32 bits, y in the low ones).
 */
public abstract class LayoutCoordinator extends AlignmentPlacement implements PlaceableItem {
    public final UiNode layoutNode;
    public AlignmentPlacement lookaheadDelegate;
    public boolean isShallowPlacing;
    public long measurementConstraints;
    public Object measureResult;
    public int width;
    public int height;
    public long position;
    public float zIndex;
    public Function1 layerBlock;
    public boolean placed;
    public boolean measured;

    protected LayoutCoordinator(UiNode layoutNode) {
        this.layoutNode = layoutNode;
    }

    public abstract ChainNode getTail();

    public abstract void hitTestChild(HitTestKind hitTestKind, long pointerPosition, HitResults hitResults, boolean isTouchEvent, boolean isInLayer);

    public abstract void performDraw(CanvasHolder canvas, LayerHandle layer);

    public abstract int minIntrinsicWidth(int height);

    public abstract int maxIntrinsicWidth(int height);

    public abstract int minIntrinsicHeight(int width);

    public abstract int maxIntrinsicHeight(int width);

    public abstract void placeAt(long position, float zIndex, Function1 layerBlock);

    public abstract int calculateAlignmentLine(AlignmentKey alignmentLine);

    public abstract PlaceableItem measure(long constraints);

    public abstract void ensureLookaheadDelegateCreated();

    public abstract LookaheadHandle getLookaheadDelegate();

    static float unpackX(long packed) {
        // The shift brings the high 32 bits (x) down and the int cast drops the rest before the
        // bits are read back as a float.
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    static float unpackY(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    static long pack(float x, float y) {
        // Masking y's bits stops a negative int from sign-extending over x in the high half.
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public boolean isPointerInBounds(long pointerPosition) {
        float x = unpackX(pointerPosition);
        float y = unpackY(pointerPosition);
        return x >= 0f && y >= 0f && x < width && y < height;
    }

    /** The minimum touch target size (48 x 48), packed. */
    public long getMinimumTouchTargetSize() {
        return pack(48f, 48f);
    }

    /**
     * How far the pointer lies outside the bounds, when the bounds are grown to the minimum touch
     * target size; infinity when it lies outside even that.
     */
    public float distanceInMinimumTouchTarget(long pointerPosition, long minimumTouchTargetSize) {
        float extraWidth = Math.max(0f, unpackX(minimumTouchTargetSize) - width) / 2f;
        float extraHeight = Math.max(0f, unpackY(minimumTouchTargetSize) - height) / 2f;
        // At least 48 wide and 48 high, the bounds need no growing, and every pointer gets
        // infinity.
        if (extraWidth <= 0f && extraHeight <= 0f) {
            return Float.POSITIVE_INFINITY;
        }
        float x = unpackX(pointerPosition);
        float y = unpackY(pointerPosition);
        float dx = x < 0f ? -x : Math.max(0f, x - width);
        float dy = y < 0f ? -y : Math.max(0f, y - height);
        if (dx > extraWidth || dy > extraHeight) {
            return Float.POSITIVE_INFINITY;
        }
        // Squared distance to the bounds: width 20 and height 60 give extraWidth 14 and
        // extraHeight 0, so a pointer at (-10, 30) has dx 10, dy 0 and scores 100.
        return dx * dx + dy * dy;
    }

    public void drawBorder(CanvasHolder canvas, PaintWrapper paint) {
        // The half-pixel inset keeps a one-pixel stroke centred on the edges inside the bounds.
        canvas.canvas.drawRect(0.5f, 0.5f, width - 0.5f, height - 0.5f, (Paint) paint.nativePaint);
    }

    public void placeSelf(long position, float zIndex, Function1 layerBlock) {
        this.position = position;
        this.zIndex = zIndex;
        this.layerBlock = layerBlock;
    }

    public void onPlaced() {
        placed = true;
        layoutNode.placed = true;
    }

    public void setMeasurementConstraints(long constraints) {
        measurementConstraints = constraints;
    }

    public void setMeasureResult(Object result) {
        measureResult = result;
        if (result instanceof MeasuredSize) {
            width = ((MeasuredSize) result).getWidth();
            height = ((MeasuredSize) result).getHeight();
        }
    }

    public void onMeasured() {
        measured = true;
    }
}
