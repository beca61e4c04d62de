package com.mi.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An app icon on a drawer page. Besides the icon and label it can show a dot for a newly installed
 * or updated app, a small picture in its top right corner (a suggestion's badge), a line under the
 * suggestion row, and a highlight while the fast-scroll ruler points at it. While pressed it tells
 * its {@link PagedViewIcon$PressedCallback}, and it can keep its pressed look after the touch.
 */
public class PagedViewIcon extends BubbleTextView {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PagedViewIcon$PressedCallback mPressedCallback;
    private boolean mLockDrawableState;
    private boolean mUpdatePoint;
    private Bitmap mCornerBitmap;
    private boolean mCornerLarge;
    private boolean mBottomLine;
    private boolean mBottomLineStart;
    private boolean mBottomLineEnd;
    private boolean mFastScrollFocused;

    public PagedViewIcon(Context context) {
        this(context, null);
    }

    public PagedViewIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the app; taps on it are reported to cb (which may be null). */
    public void applyFromApplicationInfo(AppInfo info, PagedViewIcon$PressedCallback cb) {
        applyFromApplicationInfo(info);
        // The drawer settings' icon size, and its text size (0% hides the label).
        updateIconScale(Utilities.resizeIconScale(getContext(), 2));
        setTextVisibility(android.preference.PreferenceManager.getDefaultSharedPreferences(getContext())
                .getFloat("pref_drawer_text_size", 1f) != 0f);
        mPressedCallback = cb;
    }

    /** Shows an app on an edit-mode page, the same way as in the drawer. */
    public void applyFromApplicationEditPageItemInfo(AppInfo info, PagedViewIcon$PressedCallback cb) {
        applyFromApplicationInfo(info, cb);
    }

    /** The dot that marks an app as new or updated since the drawer was last seen. */
    public void setUpdatePoint(boolean show) {
        if (mUpdatePoint != show) {
            mUpdatePoint = show;
            invalidate();
        }
    }

    public void setCornerBitmap(Bitmap bitmap) {
        setCornerBitmap(bitmap, false);
    }

    /** A picture in the icon's top right corner; large shows it at half the icon's size. */
    public void setCornerBitmap(Bitmap bitmap, boolean large) {
        mCornerBitmap = bitmap;
        mCornerLarge = large;
        invalidate();
    }

    /**
     * The line under the suggestion row: show draws it, rowStart and rowEnd leave a margin at the
     * row's first and last icon so the line stops short of the page's edges.
     */
    public void setBottomLine(boolean show, boolean rowStart, boolean rowEnd) {
        mBottomLine = show;
        mBottomLineStart = rowStart;
        mBottomLineEnd = rowEnd;
        invalidate();
    }

    /** Highlights the icon while the fast-scroll ruler points at its letter. */
    public void setFastScrollFocused(boolean focused) {
        if (mFastScrollFocused != focused) {
            mFastScrollFocused = focused;
            float scale = focused ? 1.15f : 1f;
            setScaleX(scale);
            setScaleY(scale);
        }
    }

    /** Keeps the pressed look after the finger is lifted (while the app starts). */
    public void lockDrawableState() {
        mLockDrawableState = true;
    }

    /** Drops a kept pressed look. */
    public void resetDrawableState() {
        mLockDrawableState = false;
        setPressed(false);
        setAlpha(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && mPressedCallback != null) {
            mPressedCallback.iconPressed(this);
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (isPressed()) {
            setAlpha(0.6f);
        } else if (!mLockDrawableState) {
            setAlpha(1f);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        int w = getWidth();
        float density = getResources().getDisplayMetrics().density;
        if (mUpdatePoint) {
            mPaint.setColor(0xFFFF5722);
            float r = 4 * density;
            canvas.drawCircle(w - getPaddingRight() - r * 2, getPaddingTop() + r * 2, r, mPaint);
        }
        if (mCornerBitmap != null) {
            mPaint.setAlpha(255);
            float size = (mCornerLarge ? 0.5f : 0.3f) * w;
            float left = w - size - getPaddingRight();
            canvas.drawBitmap(mCornerBitmap, null,
                    new android.graphics.RectF(left, getPaddingTop(), left + size, getPaddingTop() + size), mPaint);
        }
        if (mBottomLine) {
            mPaint.setColor(0x33000000);
            float margin = 12 * density;
            float start = mBottomLineStart ? margin : 0;
            float end = mBottomLineEnd ? w - margin : w;
            float y = getHeight() - density;
            canvas.drawRect(start, y, end, y + density, mPaint);
        }
    }
}
