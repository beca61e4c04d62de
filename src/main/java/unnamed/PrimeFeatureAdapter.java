/*
 * Shows two parallel resource arrays as cards: position n shows icon ICONS[n] with title
 * TITLES[n], and the item count is the length of ICONS. Each card is inflated and then has its
 * layout width replaced with itemWidth, so every card gets the same width.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** The seven prime features of the widget collection, one card of the given width each. */
public final class PrimeFeatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must keep the same length and order as TITLES, because binding indexes both by position
     * while getItemCount counts only this array.
     */
    public static final int[] ICONS = {
            R.drawable.prime_custom_widget, R.drawable.prime_widget_stack, R.drawable.prime_ad_free,
            R.drawable.prime_themes, R.drawable.prime_color_mode, R.drawable.prime_desktop_effect,
            R.drawable.prime_icon_size
    };
    public static final int[] TITLES = {
            R.string.collection_prime_feature_styles, R.string.collection_prime_feature_sets,
            R.string.collection_prime_feature_no_ads, R.string.collection_prime_feature_frames,
            R.string.collection_prime_feature_colors, R.string.collection_prime_feature_effects,
            R.string.collection_prime_feature_updates
    };

    /**
     * In pixels, as it is written straight into the layout params' width.
     */
    public final int itemWidth;

    public PrimeFeatureAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        android.view.View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.collection_prime_feature_item, parent, false);
        // Inflating with the parent but without attaching gives the view layout params from the
        // parent, so they exist here to be changed.
        view.getLayoutParams().width = itemWidth;
        // An empty anonymous subclass because RecyclerView.ViewHolder is abstract; it caches no
        // child views.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Looks both views up with findViewById on every bind, since the holder keeps no references to
     * them.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageView) holder.itemView.findViewById(R.id.feature_icon)).setImageResource(ICONS[position]);
        ((TextView) holder.itemView.findViewById(R.id.feature_title)).setText(TITLES[position]);
    }

    @Override
    public int getItemCount() {
        return ICONS.length;
    }
}
