package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the icon editor's shape list: its views (binding). */
public class ShapeItemViewHolder extends RecyclerView.ViewHolder {
    public final ShapeItemBinding binding;

    public ShapeItemViewHolder(ShapeItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
