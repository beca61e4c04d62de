/*
 * Binds the search screen's results to a RecyclerView: each row is a plain TextView showing a
 * result's label, with a click listener that carries the adapter and the item.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;

import java.util.ArrayList;

/** The results of the search screen; tapping one opens it (ActionClickListener2 action 4). */
public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final SearchActivity activity;
    public final ArrayList items = new ArrayList();

    public SearchResultAdapter(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; viewType is ignored.
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // items is a raw list; any element that is not a SearchResultItem throws
        // ClassCastException here.
        SearchResultItem item = (SearchResultItem) items.get(position);
        ((TextView) holder.itemView).setText(item.label);
        // Setting the listener again on each bind replaces the old one, so a recycled row never
        // keeps an earlier item.
        holder.itemView.setOnClickListener(new ActionClickListener2(4, this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
