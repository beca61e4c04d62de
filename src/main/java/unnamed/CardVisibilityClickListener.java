/*
 * On a click, flips the card's visible flag and asks the adapter to rebind the holder's row.
 */
package unnamed;

import android.view.View;

/** Shows a hidden search card or hides a shown one, then redraws its row. */
public final class CardVisibilityClickListener implements View.OnClickListener {
    public final ItemAdapter adapter;
    public final CardItem item;
    public final CardItemHolder holder;
    public final int kind;

    public CardVisibilityClickListener(ItemAdapter adapter, CardItem item, CardItemHolder holder, int kind) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        item.visible = !item.visible;
        // The position is read when the click happens. NO_POSITION means the row is not bound to a
        // place, so only the flag changes and no row is rebound.
        int position = holder.getBindingAdapterPosition();
        if (position != androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position);
        }
    }
}
