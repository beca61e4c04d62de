/*
 * Pulls an offset back toward a snap point and supplies a cubic Bézier curve that TabBar wraps in
 * a holder.
 */
package unnamed;

public final class CubicEaseInterpolator implements OffsetInterpolator {
    public final CurveHolder curve = TabBar.createCurveHolder(125, new CubicBezier(0.25F, 0.1F, 0.25F, 1.0F), 2);

    @Override
    public final float interpolate(float offset, float scrollOffset, float baseSnapPosition) {
        float distance = Math.abs(offset + scrollOffset - offset);
        float distanceFactor = 0.3f * baseSnapPosition - 0.0f * distance;
        // With base 100 and scroll 80, 80 exceeds 70, so the pull drops from 30 to 20.
        if (distance <= baseSnapPosition && baseSnapPosition - distanceFactor < distance) {
            distanceFactor = baseSnapPosition - distance;
        }
        return offset - distanceFactor;
    }

    @Override
    public final Curve getCurve() {
        return this.curve;
    }
}
