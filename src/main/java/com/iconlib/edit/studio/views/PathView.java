/*
 * Scales a stored path to fit the view on each draw and fills it; setPath stores the path and
 * requests a redraw, and onDraw maps the path's bounds into the view through one matrix.
 */
package com.iconlib.edit.studio.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Draws one shape path, scaled to fit the view with a small margin, filled in grey. */
public class PathView extends View {
    public Path path;
    /**
     * Reused by every draw: drawn receives the transformed copy, so the path passed to setPath is
     * never changed.
     */
    public final Path drawn = new Path();
    public final Matrix matrix = new Matrix();
    public final RectF bounds = new RectF();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PathView(Context context) {
        this(context, null);
    }

    public PathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF757575);
    }

    public void setPath(Path path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (path == null) {
            return;
        }
        path.computeBounds(bounds, true);
        // An empty or flat path has zero width or height, and dividing by it would give an
        // infinite scale.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        float margin = Math.min(getWidth(), getHeight()) * 0.1f;
        // Example: a 100x100 view gives margin 10; bounds 40 wide and 20 high give scale
        // min(80/40, 80/20) = 2.
        float scale = Math.min((getWidth() - 2 * margin) / bounds.width(), (getHeight() - 2 * margin) / bounds.height());
        matrix.setTranslate(-bounds.left, -bounds.top);
        matrix.postScale(scale, scale);
        // Centres the scaled shape: in that example it is 80x40, so it is offset by (100-80)/2 =
        // 10 and (100-40)/2 = 30.
        matrix.postTranslate((getWidth() - bounds.width() * scale) / 2f, (getHeight() - bounds.height() * scale) / 2f);
        path.transform(matrix, drawn);
        canvas.drawPath(drawn, paint);
    }
}
