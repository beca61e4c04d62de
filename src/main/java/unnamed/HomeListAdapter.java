/*
 * Shows each entry of items as one plain TextView row, with the entry's String.valueOf text; rows
 * are built in code, so every view type gets the same row.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The icon studio's saved configs, one text row each. */
public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.RowHolder> {
    public List<?> items = new ArrayList<>();

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RowHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null items list counts as empty, so the list shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    /** One row. */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public RowHolder(TextView itemView) {
            super(itemView);
        }
    }
}
