package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the video picker grid (VideoSelectorAdapter): the thumbnail, the mask shown while
 * the video is picked, and the video's length. */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView masking;
    public TextView length;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
