package com.lib.liveeffect.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A colour chip: one colour, or a gradient from color to color2; "more" chips show a plus; with
 * stroke a thin grey outline keeps light colours visible.
 */
public class ColorView extends View {
    public int color;
    public int color2;
    public boolean gradient;
    public boolean more;
    public boolean stroke;
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public ColorView(Context context) {
        this(context, null);
    }

    public ColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        line.setStyle(Paint.Style.STROKE);
        line.setColor(0xFFBDBDBD);
        line.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setColor2(int color2) {
        this.color2 = color2;
        invalidate();
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
        invalidate();
    }

    public void setMore(boolean more) {
        this.more = more;
        invalidate();
    }

    public void setStroke(boolean stroke) {
        this.stroke = stroke;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = line.getStrokeWidth();
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float radius = rect.height() / 2f;
        if (more) {
            fill.setShader(null);
            fill.setColor(0xFFEEEEEE);
            canvas.drawRoundRect(rect, radius, radius, fill);
            line.setColor(0xFF616161);
            float cx = rect.centerX();
            float cy = rect.centerY();
            float arm = rect.height() / 4f;
            canvas.drawLine(cx - arm, cy, cx + arm, cy, line);
            canvas.drawLine(cx, cy - arm, cx, cy + arm, line);
            line.setColor(0xFFBDBDBD);
        } else {
            if (gradient) {
                fill.setShader(new LinearGradient(rect.left, 0, rect.right, 0, color, color2, Shader.TileMode.CLAMP));
            } else {
                fill.setShader(null);
                fill.setColor(color);
            }
            canvas.drawRoundRect(rect, radius, radius, fill);
        }
        if (stroke) {
            canvas.drawRoundRect(rect, radius, radius, line);
        }
    }
}
