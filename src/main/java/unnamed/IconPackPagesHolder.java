package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** The icon pack section's row: the grid of icon packs. */
public final class IconPackPagesHolder extends RecyclerView.ViewHolder {
    public final RecyclerView pages;

    public IconPackPagesHolder(View itemView) {
        super(itemView);
        pages = itemView.findViewById(R.id.icon_pack_page_container);
    }
}
