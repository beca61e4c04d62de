package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A wallpaper card: its preview, the change button of the add entry and the check icon. */
public final class WallpaperCardHolder extends RecyclerView.ViewHolder {
    public ImageView preview;
    public View changeButton;
    public ImageView checkIcon;

    public WallpaperCardHolder(View itemView) {
        super(itemView);
    }
}
