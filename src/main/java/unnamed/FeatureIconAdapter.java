/*
 * Builds one ImageView per page in code, with no layout file, and binds it to the icon at that
 * position.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** The prime screen's feature pages: one full-size picture per feature icon. */
public final class FeatureIconAdapter extends RecyclerView.Adapter<FeatureIconAdapter.Holder> {
    public final RecyclerView pager;
    public final int[] icons;

    public FeatureIconAdapter(RecyclerView pager, int[] icons) {
        this.pager = pager;
        this.icons = icons;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Each page fills the whole pager, so one picture takes up one page.
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole icon into the page and keeps its aspect ratio, so the icon
        // is never cropped.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(icons[position]);
    }

    @Override
    public int getItemCount() {
        // The page count is the length of icons; an empty array gives no pages.
        return icons.length;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public Holder(ImageView view) {
            super(view);
        }
    }
}
