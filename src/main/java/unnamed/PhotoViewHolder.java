package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the photo list (item_photo_layout): the photo. */
public class PhotoViewHolder extends RecyclerView.ViewHolder {
    public ImageView photoView;

    public PhotoViewHolder(View itemView) {
        super(itemView);
    }
}
