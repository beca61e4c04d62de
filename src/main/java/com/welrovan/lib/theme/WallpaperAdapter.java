/*
 * Feeds a RecyclerView one cell per entry of the caller's wallpaper list. Each cell is inflated
 * from wallpaper_store_item. Binding writes the item's description into the text view and loads
 * its preview address into the image through Glide. The list is kept by reference, so after
 * changing it the caller must notify the adapter. getItem maps a clicked position back to its
 * item.
 */
package com.welrovan.lib.theme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.model.WallpaperItem;

import java.util.List;

/** The online wallpaper grid: each wallpaper's preview and description, from the caller's list. */
public final class WallpaperAdapter extends RecyclerView.Adapter<WallpaperAdapter.Holder> {
    private final Context context;
    /**
     * Positions index straight into this list, so getItem and onBindViewHolder throw
     * IndexOutOfBoundsException outside 0 to size minus one.
     */
    private final List<WallpaperItem> wallpapers;

    public WallpaperAdapter(Context context, List<WallpaperItem> wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    public WallpaperItem getItem(int position) {
        return wallpapers.get(position);
    }

    @Override
    public int getItemCount() {
        return wallpapers.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.wallpaper_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WallpaperItem item = wallpapers.get(position);
        holder.description.setText(item.getDescription());
        String preview = item.getPreviewUrl();
        if (preview != null && !preview.isEmpty()) {
            Glide.with(context).load(preview).into(holder.image);
        } else {
            // Clearing cancels a load still pending from the item this recycled holder showed
            // before, so an old preview cannot arrive later; the drawable is then emptied so none
            // stays visible.
            Glide.with(context).clear(holder.image);
            holder.image.setImageDrawable(null);
        }
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView description;

        Holder(View view) {
            super(view);
            image = view.findViewById(R.id.wallpaper_image);
            description = view.findViewById(R.id.wallpaper_description);
        }
    }
}
