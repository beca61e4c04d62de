/*
 * Attaches an ItemTouchHelper in the constructor, whose callback reads the four fields at each
 * gesture, so setters work whenever called. Without a movement listener no item moves;
 * touchDragDirect only turns on long-press drag, same as longPressDragEnabled.
 */
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.OnItemMoveListener;
import unnamed.OnItemMovementListener;

/**
 * Stands in for SwipeRecyclerView's SwipeMenuRecyclerView (yanzhenjie, not on Maven Central): a
 * RecyclerView whose items can be dragged (long press, or touch when direct) and swiped, in the
 * directions the movement listener allows, reporting moves and dismissals to the move listener.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    private boolean longPressDragEnabled;
    private boolean touchDragDirect;
    private OnItemMovementListener movementListener;
    private OnItemMoveListener moveListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        new ItemTouchHelper(new Callback()).attachToRecyclerView(this);
    }

    public void setLongPressDragEnabled(boolean enabled) {
        longPressDragEnabled = enabled;
    }

    public void setTouchDragDirect(boolean direct) {
        touchDragDirect = direct;
    }

    public void setOnItemMovementListener(OnItemMovementListener listener) {
        movementListener = listener;
    }

    public void setOnItemMoveListener(OnItemMoveListener listener) {
        moveListener = listener;
    }

    private final class Callback extends ItemTouchHelper.Callback {
        @Override
        public int getMovementFlags(RecyclerView recyclerView, ViewHolder viewHolder) {
            if (movementListener == null) return 0;
            return makeMovementFlags(movementListener.onDragFlags(viewHolder), movementListener.onSwipeFlags(viewHolder));
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return longPressDragEnabled || touchDragDirect;
        }

        @Override
        public boolean onMove(RecyclerView recyclerView, ViewHolder source, ViewHolder target) {
            return moveListener != null && moveListener.onItemMove(source, target);
        }

        @Override
        public void onSwiped(ViewHolder viewHolder, int direction) {
            if (moveListener != null) moveListener.onItemDismiss(viewHolder);
        }
    }
}
