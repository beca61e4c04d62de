package com.mi.launcher;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.mi.launcher.widget.WidgetCell;

/**
 * A View enhancer for handling stylus events.
 */
public final class StylusEventHelper {

    private final WidgetCell mView;
    private final SimpleOnStylusPressListener mListener;
    private final float mSlop;

    // True when a button press started in the bounds of the view.
    private boolean mIsButtonPressed;

    public StylusEventHelper(SimpleOnStylusPressListener listener, WidgetCell view) {
        mListener = listener;
        mView = view;
        // Touch slop in pixels, scaled for screen density; used to widen the view bounds.
        mSlop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
    }

    /**
     * Handles the Motion event if the listener is valid and the MotionEvent has a stylus button
     * press. This method needs to be called from dispatchTouchEvent or onInterceptTouchEvent.
     * @param event The MotionEvent to handle.
     * @return true if motion event was handled, false if not.
     */
    public final boolean onMotionEvent(MotionEvent event) {
        // Only the first pointer is checked, and the secondary button bit must be set in the
        // button state.
        boolean isStylusDown = event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS
            && (event.getButtonState() & MotionEvent.BUTTON_SECONDARY) == MotionEvent.BUTTON_SECONDARY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh: the state is taken only from the button at
                // touch-down.
                mIsButtonPressed = isStylusDown;
                if (mIsButtonPressed) {
                    return mListener.onPressed();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing after a press clears the state but never reports the event as handled.
                if (mIsButtonPressed) {
                    mIsButtonPressed = false;
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float x = event.getX();
                float y = event.getY();
                // The bounds grow by the slop on every side. For example, width 100 and slop 8
                // accept x from -8 up to, but not including, 108.
                boolean isHovering = x >= -mSlop && y >= -mSlop
                    && x < mView.getWidth() + mSlop
                    && y < mView.getHeight() + mSlop;
                // Outside the widened bounds the press state is kept, so moving back in with the
                // button still held does not fire again.
                if (!isHovering) {
                    return false;
                }

                // Pressing the button during a move fires onPressed once, just as a press at
                // touch-down would.
                if (!mIsButtonPressed && isStylusDown) {
                    mIsButtonPressed = true;
                    return mListener.onPressed();
                }
                if (mIsButtonPressed && !isStylusDown) {
                    mIsButtonPressed = false;
                    return false;
                }
                break;
        }
        return false;
    }
}
