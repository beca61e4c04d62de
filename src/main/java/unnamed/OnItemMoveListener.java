package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Told when a list item is dragged onto another (return true to accept the move) or swiped away. */
public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target);

    void onItemDismiss(RecyclerView.ViewHolder viewHolder);
}
