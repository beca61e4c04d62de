package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One page of the collection: the day's date, its saying, a photo and the collect button. */
public final class CollectionViewHolder extends RecyclerView.ViewHolder {
    public TextView dateText;
    public TextView contentText;
    public ImageView photoImage;
    public ImageView collectButton;

    public CollectionViewHolder(View itemView) {
        super(itemView);
    }
}
