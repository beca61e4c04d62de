package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A widget view bound to one item; the power widget draws its level as an arc. */
public class WidgetBinder extends FrameLayout {
    public Object boundItem;

    public WidgetBinder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Object item) {
        boundItem = item;
        invalidate();
    }

    /** An arc of sweepAngle degrees from the top, clockwise, on a 200 px square. */
    public static Bitmap createArcBitmap(float sweepAngle) {
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(0xFF4CAF50);
        canvas.drawArc(new RectF(8f, 8f, 192f, 192f), -90f, sweepAngle, false, paint);
        return bitmap;
    }
}
