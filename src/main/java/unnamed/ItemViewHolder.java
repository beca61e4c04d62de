/*
 * RecyclerView holder for one row; item holds an ItemModel reference assigned from outside this
 * class.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemModel item;

    public ItemViewHolder(View view) {
        super(view);
    }
}
