package com.dalnorio.lib.framewidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image slot of a photo frame widget; while empty and drawAdd is set it draws a "+" marker
 * asking for a photo. The marker is turned off while the frame is captured as an image.
 */
public class AddImageView extends ImageView {
    private boolean drawAdd = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AddImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xB3FFFFFF);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void setDrawAdd(boolean drawAdd) {
        this.drawAdd = drawAdd;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawAdd && getDrawable() == null) {
            float cx = getWidth() / 2f;
            float cy = getHeight() / 2f;
            float half = Math.min(getWidth(), getHeight()) / 8f;
            canvas.drawLine(cx - half, cy, cx + half, cy, paint);
            canvas.drawLine(cx, cy - half, cx, cy + half, paint);
        }
    }
}
