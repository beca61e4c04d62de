package com.android.wallpaper.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture scaled to cover the whole view, the way it will cover the screen, and lets the
 * user drag it to choose the part that shows. getCroppedImage gives that part at the picture's
 * own resolution.
 */
public final class CropImageView extends View {
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;
    private float offsetX;
    private float offsetY;
    private float lastX;
    private float lastY;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        offsetX = 0;
        offsetY = 0;
        invalidate();
    }

    /** Scale that makes the picture cover the view; 1 before layout. */
    private float coverScale() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.max((float) getWidth() / bitmap.getWidth(), (float) getHeight() / bitmap.getHeight());
    }

    /** Keeps the picture covering the view: the offset is bounded by the overhang on each side. */
    private void clampOffsets() {
        float scale = coverScale();
        float maxX = Math.max(0, (bitmap.getWidth() * scale - getWidth()) / 2);
        float maxY = Math.max(0, (bitmap.getHeight() * scale - getHeight()) / 2);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            offsetX += event.getX() - lastX;
            offsetY += event.getY() - lastY;
            clampOffsets();
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        float scale = coverScale();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2 + offsetX,
                (getHeight() - bitmap.getHeight() * scale) / 2 + offsetY);
        canvas.drawBitmap(bitmap, matrix, paint);
    }

    /**
     * The part of the picture that the view shows, in picture pixels; the whole picture before
     * layout, null when there is none.
     */
    public Bitmap getCroppedImage() {
        if (bitmap == null) {
            return null;
        }
        if (getWidth() == 0 || getHeight() == 0) {
            return bitmap;
        }
        float scale = coverScale();
        int width = Math.min(bitmap.getWidth(), Math.round(getWidth() / scale));
        int height = Math.min(bitmap.getHeight(), Math.round(getHeight() / scale));
        int left = Math.round((bitmap.getWidth() - width) / 2f - offsetX / scale);
        int top = Math.round((bitmap.getHeight() - height) / 2f - offsetY / scale);
        left = Math.max(0, Math.min(bitmap.getWidth() - width, left));
        top = Math.max(0, Math.min(bitmap.getHeight() - height, top));
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }
}
