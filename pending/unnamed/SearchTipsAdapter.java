/*
 * Shows a list of TipItem entries, each row an icon button with a title inflated from
 * search_tips_apps_item. onCreateViewHolder looks up the two views once and stores them in a
 * TipViewHolder, and onBindViewHolder fills them from the item at the same position and wires a
 * click listener and, when allowed, a long-click listener. The list passed in is kept as is, not
 * copied, so the row count always follows the caller's list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.search.SearchActivity;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

public final class SearchTipsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public SearchTipListener callback;
    public final Rect rect = new Rect();
    public final ArrayList items;
    public boolean longPressEnabled = false;
    public final Vibrator vibrator;

    public SearchTipsAdapter(SearchActivity searchActivity, ArrayList<TipItem> tipItems, boolean longPress) {
        this.items = tipItems;
        this.context = searchActivity;
        // The vibrator comes from the activity's system service lookup by the name "vibrator".
        this.vibrator = (Vibrator) searchActivity.getSystemService("vibrator");
        this.longPressEnabled = longPress;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TipViewHolder holder = (TipViewHolder) viewHolder;
        holder.icon.setImageDrawable(((TipItem) this.items.get(i)).icon);
        holder.title.setText(((TipItem) this.items.get(i)).label);
        holder.icon.setOnClickListener(new ViewHolderClickListener(this, holder, 1));
        // Long-press is attached when the app's package name contains "model" or the constructor
        // flag was true; when neither holds, this bind attaches no long-click listener.
        if (this.context.getPackageName().contains("model") || this.longPressEnabled) {
            // The listener captures the position i of this bind together with the holder.
            holder.icon.setOnLongClickListener(new TipLongClickListener(this, holder, i));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.search_tips_apps_item, viewGroup, false);
        TipViewHolder holder = new TipViewHolder(inflate);
        holder.icon = (ImageButton) inflate.findViewById(R.id.icon);
        holder.title = (TextView) inflate.findViewById(R.id.title);
        return holder;
    }
}
