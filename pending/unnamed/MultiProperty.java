/*
 * Property whose mode picks the target type and behaviour. Mode 0 stores a top-left point in a
 * holder that applies view bounds, and mode 1 moves a view to a point while keeping its size. Mode
 * 2 reads and writes a view's start padding. Any other mode takes an animation fraction and lays
 * out three indicator segments from it.
 */
package unnamed;

import android.graphics.PointF;
import android.util.Property;
import android.view.View;

import java.util.ArrayList;
import java.util.WeakHashMap;

public final class MultiProperty extends Property {
    public final int mode;

    public MultiProperty(final Class type, final String s, final int mode) {
        super(type, s);
        this.mode = mode;
    }

    @Override
    public final Object get(final Object target) {
        switch (this.mode) {
            default: {
                return ((AnimatedState)target).animationFraction;
            }
            case 1: {
                View view = (View)target;
                return null;
            }
            case 2: {
                View view = (View)target;
                WeakHashMap viewMap = ViewTagStore.viewMap;
                // Returned as a Float, matching set mode 2, which truncates the Float back to an
                // int padding.
                return (float)view.getPaddingStart();
            }
            case 0: {
                PointFHolder pointFHolder = (PointFHolder)target;
                return null;
            }
        }
    }

    @Override
    public final void set(final Object o, final Object o2) {
        switch (this.mode) {
            default: {
                final AnimatedState animatedState = (AnimatedState)o;
                final float fraction = (Float)o2;
                animatedState.animationFraction = fraction;
                // The fraction is scaled by 333 and passed to getFraction with the range 0 to 667
                // to give the progress. Segment 0 runs from 0 to the interpolated progress.
                // Segment 1 runs from there to the interpolation at a fixed offset further on, and
                // segment 2 from there to 1, so the three stay contiguous.
                final float elapsed = fraction * 333.0f;
                final ArrayList indicators = (ArrayList)animatedState.activeIndicators;
                ((PathPoint) indicators.get(0)).startFraction = 0.0f;
                final float progress = BidiLayoutBase.getFraction((int)elapsed, 0, 667);
                final Interpolator2 interpolator = animatedState.interpolator;
                final float firstEnd = interpolator.getInterpolation(progress);
                ((PathPoint) indicators.get(0)).endFraction = firstEnd;
                ((PathPoint) indicators.get(1)).startFraction = firstEnd;
                final PathPoint pathPoint = (PathPoint) indicators.get(1);
                final PathPoint pathPoint2 = (PathPoint) indicators.get(2);
                final float interpolation = interpolator.getInterpolation(progress + 0.49925038f);
                pathPoint.endFraction = interpolation;
                pathPoint2.startFraction = interpolation;
                ((PathPoint) indicators.get(2)).endFraction = 1.0f;
                // Colors shift one slot only while the dirty flag is set and segment 1 ends before
                // 1: segment 2 takes 1's color, 1 takes 0's, and 0 takes the spec color at
                // colorIndex. Clearing the flag stops the shift from repeating every frame.
                if (animatedState.colorDirty && ((PathPoint) indicators.get(1)).endFraction < 1.0f) {
                    ((PathPoint) indicators.get(2)).color = ((PathPoint) indicators.get(1)).color;
                    ((PathPoint) indicators.get(1)).color = ((PathPoint) indicators.get(0)).color;
                    ((PathPoint) indicators.get(0)).color = animatedState.spec.indicatorColors[animatedState.colorIndex];
                    animatedState.colorDirty = false;
                }
                ((RefreshableDrawable)animatedState.drawable).invalidateSelf();
                return;
            }
            case 1: {
                final View view = (View)o;
                final PointF pointF = (PointF)o2;
                // Coordinates are rounded and the view keeps its size, e.g. point 10.6,20.2 on a
                // 100x50 view gives bounds 11,20,111,70.
                final int round = Math.round(pointF.x);
                final int round2 = Math.round(pointF.y);
                ViewBounds.setLeftTopRightBottom(view, round, round2, view.getWidth() + round, view.getHeight() + round2);
                return;
            }
            case 2: {
                final View view2 = (View)o;
                // intValue truncates toward zero, e.g. 12.9 becomes 12; only the start padding
                // changes, and top, end and bottom are kept.
                final int intValue = ((Float)o2).intValue();
                final int paddingTop = view2.getPaddingTop();
                WeakHashMap viewMap = ViewTagStore.viewMap;
                view2.setPaddingRelative(intValue, paddingTop, view2.getPaddingEnd(), view2.getPaddingBottom());
                return;
            }
            case 0: {
                final PointFHolder pointFHolder = (PointFHolder)o;
                final PointF pointF2 = (PointF)o2;
                pointFHolder.getClass();
                pointFHolder.left = Math.round(pointF2.x);
                final int round3 = Math.round(pointF2.y);
                pointFHolder.top = round3;
                // Left and top are stored on every call, but bounds are applied only when the
                // incremented count equals bottomRightCalls; then all four edges are set at once
                // and both counters reset to 0.
                if (++pointFHolder.topLeftCalls == pointFHolder.bottomRightCalls) {
                    ViewBounds.setLeftTopRightBottom(pointFHolder.view, pointFHolder.left, round3, pointFHolder.right, pointFHolder.bottom);
                    pointFHolder.topLeftCalls = 0;
                    pointFHolder.bottomRightCalls = 0;
                }
                return;
            }
        }
    }
}
