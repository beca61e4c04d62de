/*
 * Draws the progress value as a white percentage over the normal TextView text, centred
 * horizontally and placed below the vertical middle.
 */
package com.mi.launcher.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.StringUtils2;

public class ClearProgressTextView extends TextView {
    private int progress;

    private final TextPaint mTextPaint = new TextPaint();

    /**
     * Taken from the inherited text size at construction; setSize replaces it but does not call
     * invalidate.
     */
    private int mTextSize = (int) getTextSize();

    public ClearProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int centerX = getWidth() / 2;
        final int centerY = getHeight() / 2;
        final TextPaint textPaint = mTextPaint;
        // -1 is 0xFFFFFFFF, which is opaque white.
        textPaint.setColor(-1);
        textPaint.setTextSize(mTextSize);
        textPaint.setAntiAlias(true);
        textPaint.setTypeface(Typeface.SANS_SERIF);
        final int textWidth = (int) textPaint.measureText(this.progress + "%");
        String percent = StringUtils2.append(new StringBuilder(), progress, "%");
        // The baseline is 1.5 times the half-height plus half the text size; with height 100 and
        // size 20, y = 75 + 10 = 85.
        canvas.drawText(percent, centerX - textWidth / 2, centerY * 1.5f + mTextSize * 0.5f, textPaint);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setSize(int mTextSize) {
        this.mTextSize = mTextSize;
    }
}
