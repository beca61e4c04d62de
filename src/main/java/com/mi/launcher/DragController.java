package com.mi.launcher;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Runs the drag and drop of launcher items. A source starts a drag with {@link #startDrag}; from
 * then on the drag layer hands every touch here, the floating {@link DragView} follows the finger,
 * and the drop target under it is told that the item enters, moves over, leaves or is dropped on
 * it. Listeners hear when a drag starts and ends.
 */
public class DragController {
    /** Drag action: the item moves (it leaves its old place). */
    public static final int DRAG_ACTION_MOVE = 0;
    /** Drag action: the item is copied (e.g. from the app drawer). */
    public static final int DRAG_ACTION_COPY = 1;

    /** Told when a drag starts and ends. */
    public interface DragListener {
        void onDragStart(DragSource source, Object info);

        void onDragEnd();
    }

    private final Launcher mLauncher;
    private final ArrayList<DropTarget> mDropTargets = new ArrayList<>();
    private final ArrayList<DragListener> mListeners = new ArrayList<>();
    private final Rect mRectTemp = new Rect();

    private boolean mDragging;
    private DropTarget$DragObject mDragObject;
    private DropTarget mLastDropTarget;
    private int mMotionDownX;
    private int mMotionDownY;
    private int mLastTouchX;
    private int mLastTouchY;

    public DragController(Launcher launcher) {
        mLauncher = launcher;
    }

    public boolean isDragging() {
        return mDragging;
    }

    /** What the current (or last) drag carries. */
    public DropTarget$DragObject getDragObject() {
        return mDragObject;
    }

    public void addDragListener(DragListener l) {
        mListeners.add(l);
    }

    public void removeDragListener(DragListener l) {
        mListeners.remove(l);
    }

    public void addDropTarget(DropTarget target) {
        mDropTargets.add(target);
    }

    public void removeDropTarget(DropTarget target) {
        mDropTargets.remove(target);
    }

    /**
     * Starts a drag of the given view's image. The finger is taken to be where the last touch down
     * was, so the image keeps that point of the view under it.
     */
    public void startDrag(View v, Bitmap bmp, DragSource source, Object dragInfo, int dragAction) {
        int[] loc = new int[2];
        float scale = mLauncher.getDragLayer().getLocationInDragLayer(v, loc);
        int dragLayerX = loc[0] + Math.round((v.getWidth() * scale - bmp.getWidth()) / 2f);
        int dragLayerY = loc[1] + Math.round((v.getHeight() * scale - bmp.getHeight()) / 2f);
        startDrag(bmp, dragLayerX, dragLayerY, source, dragInfo, dragAction, null, null, 1f);
    }

    /**
     * Starts a drag of an image whose top left corner is at (dragLayerX, dragLayerY) in drag layer
     * coordinates.
     *
     * @param dragOffset where the visual center of the item lies relative to the image, or null
     * @param dragRegion the part of the image that shows the item, or null for all of it
     */
    public void startDrag(Bitmap b, int dragLayerX, int dragLayerY, DragSource source, Object dragInfo,
            int dragAction, Point dragOffset, Rect dragRegion, float initialDragViewScale) {
        if (mDragging) {
            cancelDrag();
        }
        int registrationX = mMotionDownX - dragLayerX;
        int registrationY = mMotionDownY - dragLayerY;
        mDragging = true;
        mDragObject = new DropTarget$DragObject();
        mDragObject.dragComplete = false;
        mDragObject.xOffset = registrationX;
        mDragObject.yOffset = registrationY;
        mDragObject.dragSource = source;
        mDragObject.dragInfo = dragInfo;
        DragView dragView = new DragView(mLauncher, b, registrationX, registrationY, initialDragViewScale);
        if (dragOffset != null) {
            dragView.setDragVisualizeOffset(new Point(dragOffset));
        }
        if (dragRegion != null) {
            dragView.setDragRegion(new Rect(dragRegion));
        }
        mDragObject.dragView = dragView;
        for (DragListener listener : new ArrayList<>(mListeners)) {
            listener.onDragStart(source, dragInfo);
        }
        dragView.show(mLauncher.getDragLayer(), mMotionDownX, mMotionDownY);
        mLastTouchX = mMotionDownX;
        mLastTouchY = mMotionDownY;
        handleMoveEvent(mMotionDownX, mMotionDownY);
    }

    /** Ends the current drag without a drop; the source hears that nothing took the item. */
    public void cancelDrag() {
        if (mDragging) {
            if (mLastDropTarget != null) {
                mLastDropTarget.onDragExit(mDragObject);
            }
            mDragObject.deferDragViewCleanupPostAnimation = false;
            mDragObject.cancelled = true;
            mDragObject.dragComplete = true;
            mDragObject.dragSource.onDropCompleted(null, mDragObject, false, false);
        }
        endDrag();
    }

    private void endDrag() {
        if (mDragging) {
            mDragging = false;
            // A drag view that the drop is still sliding into place is taken away when it lands.
            if (mDragObject.dragView != null && !(mDragObject.deferDragViewCleanupPostAnimation
                    && mDragObject.dragView.hasTransientState())) {
                mDragObject.dragView.remove();
            }
            mLastDropTarget = null;
            for (DragListener listener : new ArrayList<>(mListeners)) {
                listener.onDragEnd();
            }
        }
    }

    /**
     * The drop animation of a drag view has ended (it faded out where it landed): the view leaves
     * the drag layer. The drag itself ended, and its listeners heard so, when it was dropped.
     */
    public void onDeferredEndDrag(DragView dragView) {
        dragView.remove();
    }

    /** Replays the last touch position, e.g. after the page under the drag changed. */
    public void forceTouchMove() {
        if (mDragging) {
            handleMoveEvent(mLastTouchX, mLastTouchY);
        }
    }

    /** Called by the drag layer for every touch; true while a drag runs, so it takes them all. */
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int x = Math.round(ev.getX());
        int y = Math.round(ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMotionDownX = x;
                mMotionDownY = y;
                mLastDropTarget = null;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    drop(x, y);
                }
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        mLastTouchX = x;
        mLastTouchY = y;
        return mDragging;
    }

    /** Moves the dragged item with the finger and drops it when the finger lifts. */
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            return false;
        }
        int x = Math.round(ev.getX());
        int y = Math.round(ev.getY());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMotionDownX = x;
                mMotionDownY = y;
                handleMoveEvent(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                handleMoveEvent(x, y);
                break;
            case MotionEvent.ACTION_UP:
                handleMoveEvent(x, y);
                drop(x, y);
                endDrag();
                break;
            case MotionEvent.ACTION_CANCEL:
                cancelDrag();
                break;
            default:
                break;
        }
        return true;
    }

    private void handleMoveEvent(int x, int y) {
        mLastTouchX = x;
        mLastTouchY = y;
        mDragObject.dragView.move(x, y);
        DropTarget dropTarget = findDropTarget(x, y);
        if (dropTarget != null) {
            if (mLastDropTarget != dropTarget) {
                if (mLastDropTarget != null) {
                    mLastDropTarget.onDragExit(mDragObject);
                }
                dropTarget.onDragEnter(mDragObject);
            }
            dropTarget.onDragOver(mDragObject);
        } else if (mLastDropTarget != null) {
            mLastDropTarget.onDragExit(mDragObject);
        }
        mLastDropTarget = dropTarget;
    }

    private void drop(int x, int y) {
        DropTarget dropTarget = findDropTarget(x, y);
        boolean accepted = false;
        mDragObject.dragComplete = true;
        if (dropTarget != null) {
            dropTarget.onDragExit(mDragObject);
            if (dropTarget.acceptDrop(mDragObject)) {
                dropTarget.onDrop(mDragObject);
                accepted = true;
            }
        }
        mDragObject.dragSource.onDropCompleted(dropTarget instanceof View ? (View) dropTarget : null,
                mDragObject, false, accepted);
    }

    /**
     * The enabled drop target under (x, y), later registered targets first (the drop target bar
     * lies over the workspace). Sets the drag object's position to the touch point.
     */
    private DropTarget findDropTarget(int x, int y) {
        mDragObject.x = x;
        mDragObject.y = y;
        Rect r = mRectTemp;
        for (int i = mDropTargets.size() - 1; i >= 0; i--) {
            DropTarget target = mDropTargets.get(i);
            if (!target.isDropEnabled()) {
                continue;
            }
            target.getHitRectRelativeToDragLayer(r);
            if (r.contains(x, y)) {
                return target;
            }
        }
        return null;
    }
}
