package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A cell of the background section (edititem_bg_item): the picture, the selection mark, the
 * label, the background it shows and the load of that picture still running.
 */
public class BgItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public ImageView selectedView;
    public TextView labelView;
    public int backgroundId;
    public BgIconLoadTask loadTask;

    public BgItemViewHolder(View itemView) {
        super(itemView);
    }
}
