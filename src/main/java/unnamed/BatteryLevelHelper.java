package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.mi.launcher.cool.R;

/** Draws a battery level as the simple circle battery widgets show it. */
public final class BatteryLevelHelper {
    private BatteryLevelHelper() {
    }

    /**
     * A dp_125 square picture of the level (0-100) as a ring: a faint full track and, from the
     * top clockwise, an arc of level percent of the circle in color.
     */
    public static Bitmap applyLevel(Context context, int level, int color) {
        int size = (int) context.getResources().getDimension(R.dimen.dp_125);
        float stroke = context.getResources().getDimension(R.dimen.dp_10);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(size, 1), Math.max(size, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF bounds = new RectF(stroke, stroke, size - stroke, size - stroke);
        paint.setColor(0x33FFFFFF);
        canvas.drawOval(bounds, paint);
        paint.setColor(color);
        int clamped = Math.max(0, Math.min(100, level));
        canvas.drawArc(bounds, -90f, clamped * 3.6f, false, paint);
        return bitmap;
    }
}
