/*
 * Each entry becomes a bare TextView showing String.valueOf(item), so a null entry shows "null",
 * and the row whose position equals selectedPosition is marked selected. RecyclerView creates rows
 * through onCreateViewHolder and refills recycled ones through onBindViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** Lists the widgets of one type to choose from, from position on. */
public class WidgetListAdapter extends RecyclerView.Adapter<WidgetListAdapter.WidgetHolder> {
    public final ArrayList items;
    public final Context context;
    /**
     * Public and mutable; after changing it, notify the old and new rows so they rebind with the
     * right flag.
     */
    public int selectedPosition;
    public final Object widgetType;

    public WidgetListAdapter(ArrayList items, Context context, int selectedPosition, Object widgetType) {
        this.items = items;
        this.context = context;
        this.selectedPosition = selectedPosition;
        this.widgetType = widgetType;
    }

    @Override
    public WidgetHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(WidgetHolder holder, int position) {
        ((TextView) holder.itemView).setText(String.valueOf(items.get(position)));
        // Set both ways, since a recycled row may still carry the flag from an earlier position.
        holder.itemView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** One widget row. */
    public static final class WidgetHolder extends RecyclerView.ViewHolder {
        public WidgetHolder(TextView itemView) {
            super(itemView);
        }
    }
}
