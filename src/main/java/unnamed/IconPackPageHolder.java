package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.wallpaper.widget.PageIndicator;

/** A page of an icon pack's icons and its page dots. */
public final class IconPackPageHolder extends RecyclerView.ViewHolder {
    public RecyclerView pageContainer;
    public PageIndicator pageIndicator;

    public IconPackPageHolder(View itemView) {
        super(itemView);
    }
}
