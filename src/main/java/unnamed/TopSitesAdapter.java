/*
 * Shows the items list in a recycler, each entry as a bare TextView holding the entry's string
 * form.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** The search screen's top sites, one text per site. */
public class TopSitesAdapter extends RecyclerView.Adapter<TopSitesAdapter.SiteHolder> {
    public List items = new ArrayList();

    @Override
    public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built in code without a layout file, so the text view gets default styling.
        return new SiteHolder(new TextView(parent.getContext()));
    }

    /**
     * String.valueOf turns a null entry into the text "null" rather than throwing.
     */
    @Override
    public void onBindViewHolder(SiteHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    /** One site. */
    public static final class SiteHolder extends RecyclerView.ViewHolder {
        public SiteHolder(TextView itemView) {
            super(itemView);
        }
    }
}
