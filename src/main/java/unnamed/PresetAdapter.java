/*
 * Lists the LiveEffectItem presets in items, showing each one's icon and title and marking the row
 * whose name matches selectedName. Every bound row carries its item as the view tag and shares the
 * single clickListener, so the listener reads the tag to learn which preset was tapped. The fields
 * are set from outside; rows redraw only after the adapter is notified of a change.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.liveeffect.LiveEffectSettingActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The presets of one live effect category; the selected one is marked. A click passes the row,
 * tagged with its item, to clickListener.
 */
public final class PresetAdapter extends RecyclerView.Adapter<PresetAdapter.Holder> {
    public LiveEffectSettingActivity activity;
    public String selectedName;
    public ArrayList items;
    public View.OnClickListener clickListener;

    /**
     * Holds the three child views, looked up once when a row is inflated, so binding needs no
     * further lookups.
     */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final View selected;

        public Holder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
            selected = view.findViewById(R.id.selected);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_effect_preset_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        LiveEffectItem item = (LiveEffectItem) items.get(position);
        holder.image.setImageResource(item.iconRes);
        holder.title.setText(item.titleRes);
        // TextUtils.equals treats two nulls as equal, so when selectedName is null an item whose
        // name is null is marked.
        holder.selected.setVisibility(android.text.TextUtils.equals(item.name, selectedName) ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled row is reused for other positions and must carry
        // the item it now shows.
        holder.itemView.setTag(item);
        holder.itemView.setOnClickListener(clickListener);
    }
}
