package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** An entry of the icon edit menu. */
public final class IconEditItemHolder extends RecyclerView.ViewHolder {
    public final IconEditItemBinding binding;

    public IconEditItemHolder(IconEditItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
