/*
 * Draws a text button whose background fills from the left by a clamped percentage, with an
 * optional outline one dp wide. setProgress and setShowBorder store their state and invalidate,
 * and onDraw paints the fill, then the border, then the text.
 */
package com.welrovan.videowallpaper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The download button of the video preview: shows its text and, while a download runs, fills
 * from the left with the progress (0 to 100); with the border on it is outlined.
 */
public class DownloadProgressButton extends AppCompatTextView {
    public float progress;
    public boolean showBorder = true;
    public final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(android.view.Gravity.CENTER);
        setClickable(true);
        fill.setColor(0xFF1E88E5);
        border.setStyle(Paint.Style.STROKE);
        border.setColor(0xFF1E88E5);
        // The stroke width equals the density, so the border is one dp wide on any screen.
        border.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps to 0..100, so 150 becomes 100 and -5 becomes 0, and onDraw relies on this range.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        if (progress > 0f) {
            canvas.save();
            // Clipping before drawing the full rounded rectangle keeps the rounded left end but
            // cuts the right edge straight; at width 200 and progress 25 the clip ends at x = 50.
            canvas.clipRect(0, 0, getWidth() * progress / 100f, getHeight());
            rect.set(0, 0, getWidth(), getHeight());
            canvas.drawRoundRect(rect, radius, radius, fill);
            canvas.restore();
        }
        if (showBorder) {
            // Insetting by half the stroke keeps the whole border line inside the view bounds.
            float inset = border.getStrokeWidth() / 2f;
            rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawRoundRect(rect, radius, radius, border);
        }
        // Called last, so the text is drawn over the fill and the border.
        super.onDraw(canvas);
    }
}
