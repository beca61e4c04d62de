package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the magic finger list (magic_finger_item2): its picture, its check mark and its frame. */
public final class MagicFingerViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageView select;
    public View frame;

    public MagicFingerViewHolder(View itemView) {
        super(itemView);
    }
}
