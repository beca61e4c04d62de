/*
 * RecyclerView holder whose item view is a single ImageView, kept in a field for binding.
 */
package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder2 extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageViewHolder2(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }

}
