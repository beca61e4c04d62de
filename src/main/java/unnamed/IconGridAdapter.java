/*
 * Attaches itself to the given RecyclerView at construction and draws each icon as a padded
 * ImageView. Selection lives in the selected list and is matched with equals; clicks and
 * setSelectedIcons change it and redraw every cell. After a click, the single listener is told
 * first, then each IconClickListener in list order.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The icons of one icon pack page (drawables, or anything else shown by its text); a click
 * selects the icon (one at a time unless multiple) and tells the listener and the click listeners.
 */
public final class IconGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface Listener {
        void onIconSelected(Object icon);
    }

    public final RecyclerView recyclerView;
    public final List icons;
    public final boolean multiple;
    public final ArrayList selected = new ArrayList();
    public final ArrayList<IconClickListener> clickListeners = new ArrayList<>();
    public Listener listener;

    public IconGridAdapter(RecyclerView recyclerView, List icons, boolean multiple) {
        this.recyclerView = recyclerView;
        this.icons = icons;
        this.multiple = multiple;
        recyclerView.setAdapter(this);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Takes the list as given, keeping several entries even when multiple is false, and tells no
     * listener.
     */
    public void setSelectedIcons(List icons) {
        selected.clear();
        selected.addAll(icons);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        // 8 dp: at density 2.0 this is 16 pixels on each side.
        int pad = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object icon = icons.get(position);
        ImageView view = (ImageView) holder.itemView;
        // Any other object gets no image and only a content description, so a string name becomes
        // its accessibility text.
        if (icon instanceof Drawable) {
            view.setImageDrawable((Drawable) icon);
            view.setContentDescription(null);
        } else {
            view.setImageDrawable(null);
            view.setContentDescription(String.valueOf(icon));
        }
        view.setSelected(selected.contains(icon));
        // Unselected cells are dimmed to 70% opacity.
        view.setAlpha(selected.contains(icon) ? 1f : 0.7f);
        view.setOnClickListener(v -> {
            // In single mode the list is cleared first, so a click moves the selection. In
            // multiple mode a click on a selected icon keeps it, so a click never deselects.
            if (!multiple) {
                selected.clear();
            }
            if (!selected.contains(icon)) {
                selected.add(icon);
            }
            // Redraws every cell, because the previous selection may be anywhere in the grid.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onIconSelected(icon);
            }
            for (IconClickListener l : clickListeners) {
                l.onIconSelected(icon);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null icon list shows as an empty grid.
        return icons == null ? 0 : icons.size();
    }
}
