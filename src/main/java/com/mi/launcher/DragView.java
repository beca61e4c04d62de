package com.mi.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * The floating image of a dragged item. It lives in the drag layer and follows the finger: the
 * point of the image that was under the finger when the drag started (the registration point)
 * stays under it.
 */
public class DragView extends View {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int mRegistrationX;
    private final int mRegistrationY;
    private DragLayer mDragLayer;
    private boolean mHasDrawn;

    /**
     * @param registrationX where inside the bitmap the finger holds it
     * @param registrationY where inside the bitmap the finger holds it
     * @param initialScale the scale the image is shown at (1 for its own size)
     */
    public DragView(Context context, Bitmap bitmap, int registrationX, int registrationY, float initialScale) {
        super(context);
        mBitmap = bitmap;
        mRegistrationX = registrationX;
        mRegistrationY = registrationY;
        setScaleX(initialScale);
        setScaleY(initialScale);
        // The finger is over it; only the drop targets below should see touches.
        setFocusable(false);
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    public int getRegistrationX() {
        return mRegistrationX;
    }

    public int getRegistrationY() {
        return mRegistrationY;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(mBitmap.getWidth(), mBitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mHasDrawn = true;
        canvas.drawBitmap(mBitmap, 0f, 0f, mPaint);
    }

    /** Whether the image has been drawn yet (only then can it be animated into place). */
    public boolean hasDrawn() {
        return mHasDrawn;
    }

    /** Width of the part of the image that is dragged (the whole image). */
    public int getDragRegionWidth() {
        return mBitmap.getWidth();
    }

    /** How far the image is shifted up from the point it was picked up at (not shifted). */
    public int getOffsetY() {
        return 0;
    }

    /** Where the item's visual centre lies relative to the image, and the part of it that shows the item (null: unset). */
    private Point mDragVisualizeOffset;
    private Rect mDragRegion;

    public void setDragVisualizeOffset(Point p) {
        mDragVisualizeOffset = p;
    }

    public Point getDragVisualizeOffset() {
        return mDragVisualizeOffset;
    }

    public void setDragRegion(Rect r) {
        mDragRegion = r;
    }

    public Rect getDragRegion() {
        return mDragRegion;
    }

    /** Tints the image with the color (0 for no tint). */
    public void setColor(int color) {
        mPaint.setColorFilter(color == 0 ? null
                : new android.graphics.PorterDuffColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP));
        invalidate();
    }

    /** Adds the image to the drag layer with its registration point at the touch point. */
    public void show(DragLayer dragLayer, int touchX, int touchY) {
        mDragLayer = dragLayer;
        DragLayer.LayoutParams lp = new DragLayer.LayoutParams(mBitmap.getWidth(), mBitmap.getHeight());
        lp.customPosition = true;
        dragLayer.addView(this, lp);
        move(touchX, touchY);
    }

    /** Moves the image so that its registration point is at the touch point. */
    public void move(int touchX, int touchY) {
        setTranslationX(touchX - mRegistrationX);
        setTranslationY(touchY - mRegistrationY);
    }

    /** Takes the image out of the drag layer. */
    public void remove() {
        if (mDragLayer != null && getParent() == mDragLayer) {
            mDragLayer.removeView(this);
        }
    }
}
