/*
 * Draws one dot per page in a centred row. The setters store their value and invalidate, and
 * onDraw sizes the dots from the view's height and marks the page nearest location.
 */
package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A row of dots, one per page; the dot of the current page is drawn solid, the others faint. */
public class PageIndicator extends View {
    public int numPages;
    public float location;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNumPages(int numPages) {
        // A negative count becomes 0, so onDraw draws nothing.
        this.numPages = Math.max(0, numPages);
        invalidate();
    }

    public void setLocation(float location) {
        this.location = location;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (numPages <= 0) {
            return;
        }
        float radius = getHeight() / 4f;
        float step = radius * 4f;
        // Dot centres are four radii apart: height 16 gives radius 4 and step 16, so 3 pages in
        // width 100 start at (100 - 32) / 2 = 34.
        float start = (getWidth() - step * (numPages - 1)) / 2f;
        // Rounding means a location of 1.6 marks dot 2.
        int current = Math.round(location);
        for (int i = 0; i < numPages; i++) {
            paint.setColor(i == current ? 0xFF616161 : 0x55616161);
            canvas.drawCircle(start + step * i, getHeight() / 2f, radius, paint);
        }
    }
}
