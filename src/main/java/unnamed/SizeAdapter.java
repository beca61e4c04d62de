/*
 * Binds SizeItem entries into rows inflated from live_effect_size_item, each showing the item's
 * icon and label. Rows are marked by comparing values, not positions, so after selectedSize
 * changes the rows must be bound again before the mark moves.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The size choices; the one whose value is selectedSize is marked. A click passes the row, tagged
 * with its item, to clickListener.
 */
public final class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.Holder> {
    public String selectedSize;
    /**
     * Every element must be a SizeItem, because onBindViewHolder casts it and would throw
     * ClassCastException otherwise.
     */
    public final ArrayList items;
    /**
     * Read at bind time, so set it before rows are bound; rows bound while it is null get no
     * listener.
     */
    public View.OnClickListener clickListener;

    public SizeAdapter(String selectedSize, ArrayList items) {
        this.selectedSize = selectedSize;
        this.items = items;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_effect_size_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        SizeItem item = (SizeItem) items.get(position);
        holder.image.setImageResource(item.iconRes);
        holder.title.setText(item.label);
        // TextUtils.equals treats two nulls as equal, so an item with a null value is marked when
        // selectedSize is also null.
        holder.itemView.setSelected(android.text.TextUtils.equals(item.value, selectedSize));
        // clickListener is shared by all rows, so this tag is how it learns which item a row
        // shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }
}
