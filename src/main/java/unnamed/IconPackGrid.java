/*
 * Attaches its own adapter to the RecyclerView at construction and shows each pack as a centred
 * TextView carrying its app label. Through setSelected and select, selected holds at most one pack
 * when singleChoice is set. setSelected replaces the selection without telling anyone, while
 * select also tells every listener. A tap on a row calls select, and the rebind after each change
 * recolours all rows.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of icon packs (package names) shown in a RecyclerView; one pack can be selected, by a
 * click or by setSelected, and the listeners are told the selection.
 */
public final class IconPackGrid {
    public interface Listener {
        void onSelectionChanged(List selected);
    }

    public final RecyclerView recyclerView;
    public final List packs;
    public final boolean singleChoice;
    public final ArrayList selected = new ArrayList();
    public final ArrayList<Listener> listeners = new ArrayList<>();
    public Object holder;

    public IconPackGrid(RecyclerView recyclerView, List packs, boolean singleChoice) {
        this.recyclerView = recyclerView;
        this.packs = packs;
        this.singleChoice = singleChoice;
        recyclerView.setAdapter(new PackAdapter());
    }

    /** Keeps the option holder the grid's choice belongs to. */
    public void bindHolder(Object holder) {
        this.holder = holder;
    }

    public void setSelected(List packsToSelect) {
        selected.clear();
        if (packsToSelect != null) {
            // With singleChoice, a list of three packs keeps only the first. addAll copies the
            // elements, so later changes to the caller's list do not show here.
            selected.addAll(singleChoice && packsToSelect.size() > 1 ? packsToSelect.subList(0, 1) : packsToSelect);
        }
        // Skips the redraw when the RecyclerView currently has no adapter.
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Always leaves exactly one pack selected, even when singleChoice is false.
     */
    public void select(Object pack) {
        ArrayList list = new ArrayList();
        list.add(pack);
        setSelected(list);
        for (Listener listener : listeners) {
            // Listeners get the live selected list rather than a copy, so a later selection
            // changes what they hold.
            listener.onSelectionChanged(selected);
        }
    }

    /** The pack's app label, or its name when it is not installed. */
    public static String labelOf(Context context, Object pack) {
        String name = String.valueOf(pack);
        try {
            // Only NameNotFoundException falls back to the name; any other failure propagates to
            // the caller.
            PackageManager pm = context.getPackageManager();
            return String.valueOf(pm.getApplicationLabel(pm.getApplicationInfo(name, 0)));
        } catch (PackageManager.NameNotFoundException e) {
            return name;
        }
    }

    final class PackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // 8 dp: at density 3.0 this is 24 pixels on each side.
            int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Object pack = packs.get(position);
            TextView view = (TextView) holder.itemView;
            view.setText(labelOf(view.getContext(), pack));
            view.setSelected(selected.contains(pack));
            // Selected rows use opaque blue text and the others opaque dark grey.
            view.setTextColor(selected.contains(pack) ? 0xFF1E88E5 : 0xFF424242);
            // Tapping the row that is already selected still runs select, so the listeners are
            // told again.
            view.setOnClickListener(v -> select(pack));
        }

        @Override
        public int getItemCount() {
            return packs == null ? 0 : packs.size();
        }
    }
}
