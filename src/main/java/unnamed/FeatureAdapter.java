/*
 * Shows one row per prime feature, reading the icon and title for each position from the
 * activity's featureIcons and featureTitles arrays. Each holder keeps the row's binding, so
 * rebinding a scrolled row only swaps its image and text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.mi.launcher.databinding.PrimeFeatureItemBindingImpl;
import com.mi.prime.PrimeCloseAdActivity;

/** The prime features of the remove-ads screen: one row per feature, its icon and title. */
public final class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.Holder> {
    /**
     * The owning screen; its two feature arrays are read on every bind and count, so they must not
     * be replaced with shorter ones while the list is shown.
     */
    public final PrimeCloseAdActivity activity;

    public static final class Holder extends RecyclerView.ViewHolder {
        public final PrimeFeatureItemBindingImpl binding;

        public Holder(PrimeFeatureItemBindingImpl binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public FeatureAdapter(PrimeCloseAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        return new Holder(new PrimeFeatureItemBindingImpl(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.prime_feature_item, parent, false)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.binding.featureIv.setImageResource(activity.featureIcons[position]);
        holder.binding.featureTv.setText(activity.featureTitles[position]);
    }

    @Override
    public int getItemCount() {
        // The row count is the shorter of the two arrays, so binding never indexes past either
        // one: for example, 5 icons and 4 titles give 4 rows.
        return Math.min(activity.featureIcons.length, activity.featureTitles.length);
    }
}
