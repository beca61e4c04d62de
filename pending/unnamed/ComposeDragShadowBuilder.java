/*
 * Builds a drag shadow whose picture comes from a draw callback. For the length of that callback,
 * the shared drawParams of a fresh Scene are pointed at the platform canvas, the stored density,
 * left-to-right layout and the stored size. Afterwards they are set back. The shadow metrics turn
 * the packed size into pixels and put the touch point at the centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class ComposeDragShadowBuilder extends View.DragShadowBuilder {

    public final DensityInfo density;

    public final long size;

    public final Function1 drawAction;

    public ComposeDragShadowBuilder(DensityInfo density, long size, Function1 drawAction) {
        this.density = density;
        this.size = size;
        this.drawAction = drawAction;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onDrawShadow(Canvas canvas) {
        Scene scene = new Scene();
        Canvas emptyCanvas = CanvasHolder.emptyCanvas;
        final CanvasWrapper drawScope = new CanvasWrapper();
        drawScope.nativeCanvas = canvas;

        DrawParams drawParams = scene.drawParams;
        // The four previous values are saved so that they can be written back after drawing; the
        // order is save, overwrite, draw, restore.
        final DensityScale previousDensity = drawParams.density;
        final LayoutDirection previousDirection = drawParams.layoutDirection;
        final DrawCanvas previousCanvas = drawParams.canvas;
        final long previousSize = drawParams.size;

        drawParams.density = this.density;
        drawParams.layoutDirection = LayoutDirection.Ltr;
        drawParams.canvas = drawScope;
        drawParams.size = this.size;

        // save and restore around the callback keep any canvas transform or clip that the callback
        // leaves behind from reaching the platform canvas.
        drawScope.save();
        this.drawAction.invoke(scene);
        drawScope.restore();

        drawParams.density = previousDensity;
        drawParams.layoutDirection = previousDirection;
        drawParams.canvas = previousCanvas;
        drawParams.size = previousSize;
    }

    @Override // android.view.View.DragShadowBuilder
    public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
        long size = this.size;
        DensityInfo density = this.density;
        // Each dimension is divided by the density before toPx is applied with that same density.
        int width = LayoutInflaterUtils.toPx(SizeMath.width(size) / density.getDensity(), density);
        int height = LayoutInflaterUtils.toPx(SizeMath.height(size) / density.getDensity(), density);

        outShadowSize.set(width, height);
        // Integer division puts the touch point at the centre, rounding down: a 101 by 51 shadow
        // gets the point 50,25.
        outShadowTouchPoint.set(width / 2, height / 2);
    }
}
