package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A cell of the GIF list; layout holds its progress, play and download views. */
public class GifViewHolder extends RecyclerView.ViewHolder {
    public final View layout;

    public GifViewHolder(View layout) {
        super(layout);
        this.layout = layout;
    }
}
