package com.mi.launcher.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Background of the search bar in the chosen style, in the chosen colour: style 1 a rectangle
 * with small corners, style 2 an outline of the pill, any other style a filled pill. (The logo
 * index is kept for the bar's content; the background does not depend on it.)
 */
public class SearchDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final int style;
    private final float density;
    public final int logoIndex;

    public SearchDrawable(Context context, int style, int color, int logoIndex) {
        this.style = style;
        this.logoIndex = logoIndex;
        this.density = context.getResources().getDisplayMetrics().density;
        paint.setColor(color);
        if (style == 2) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * density);
        } else {
            paint.setStyle(Paint.Style.FILL);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        if (paint.getStyle() == Paint.Style.STROKE) {
            float half = paint.getStrokeWidth() / 2;
            rect.inset(half, half);
        }
        float radius = style == 1 ? 6 * density : rect.height() / 2;
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
