/*
 * A text view for headers that draws its text again in fake bold, right-aligned inside the right
 * padding with its baseline at the vertical middle, and that paints its background stretched to
 * the full view bounds after all other drawing.
 */
package com.mi.launcher.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class HeaderTextView extends TextView {

    private Paint mTextPaint;

    public HeaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);

        Drawable d = getBackground();
        d.setBounds(new Rect(0, 0, getWidth(), getHeight()));
        d.draw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Relies on mTextPaint from onFinishInflate, so the view must come from layout inflation;
        // color and size are copied from the view on every draw, so changes made at runtime show
        // up.
        String text = getText().toString();
        mTextPaint.setColor(getTextColors().getDefaultColor());
        mTextPaint.setTextSize(getTextSize());
        int textWidth = (int) mTextPaint.measureText(text);
        int width = getWidth();
        int centerY = getHeight() / 2;

        super.onDraw(canvas);
        canvas.drawText(text, width - textWidth - getPaddingRight(), centerY, mTextPaint);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mTextPaint = new Paint();
        mTextPaint.setFakeBoldText(true);
    }
}
