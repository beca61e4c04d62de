/*
 * Shows a collection page's widget styles in a RecyclerView, one inflated card per WidgetCfgBean,
 * with its name and a lock icon when locked. The lock test runs when a card is bound and again on
 * each tap. So if prime is bought after binding, the tap goes to the editor even while the stale
 * lock icon still shows. An unlocked tap opens EditActivity with the style's type and category as
 * extras.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.billing.PrimeProActivity;
import com.collection.dalnorio.edit.EditActivity;
import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * The widget styles of a collection page. A prime-only style shows a lock and, without prime,
 * opens the prime screen; any other style opens the editor for it.
 */
public final class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.Holder> {
    public final Context context;
    /**
     * Raw list: each element is cast to WidgetCfgBean on bind, so any other element type throws
     * ClassCastException there. A null list counts as empty.
     */
    public ArrayList items;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final ImageView lock;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.widget_name);
            lock = view.findViewById(R.id.widget_lock);
        }
    }

    public WidgetAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    /** Whether the style is locked for this user: prime-only while neither prime is bought. */
    public static boolean isLocked(Context context, WidgetCfgBean bean) {
        // A style is locked only when it is marked prime and isPrimeAll is false; a style not
        // marked prime is never locked.
        return bean.getPrime() && !HotWordParser.isPrimeAll(context);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_widget_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        WidgetCfgBean bean = (WidgetCfgBean) items.get(position);
        holder.name.setText(bean.getName());
        boolean locked = isLocked(context, bean);
        holder.lock.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent;
            // Rechecked here rather than reusing locked, so the prime state at the moment of the
            // tap decides where it goes.
            if (isLocked(context, bean)) {
                intent = new Intent(context, PrimeProActivity.class);
            } else {
                intent = new Intent(context, EditActivity.class);
                intent.putExtra("widget_type", bean.getType());
                intent.putExtra("category", bean.getCategory());
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return items == null ? 0 : items.size();
    }
}
