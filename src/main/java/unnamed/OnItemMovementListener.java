package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Gives, per list item, the directions it may be swiped and dragged (ItemTouchHelper direction flags, 0: none). */
public interface OnItemMovementListener {
    int onSwipeFlags(RecyclerView.ViewHolder viewHolder);

    int onDragFlags(RecyclerView.ViewHolder viewHolder);
}
