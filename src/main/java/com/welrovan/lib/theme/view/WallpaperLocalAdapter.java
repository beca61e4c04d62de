/*
 * Binds each wallpaper path from WallpaperLocalView to a grid cell that shows the file name and an
 * image Glide loads from that file. The view owns the list, so the adapter keeps no copy and reads
 * the current one on each call.
 */
package com.welrovan.lib.theme.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mi.launcher.cool.R;

import java.io.File;
import java.util.List;

/** The local wallpaper grid: the view's wallpaper files, with its placeholder while they load. */
public final class WallpaperLocalAdapter extends RecyclerView.Adapter<WallpaperLocalAdapter.Holder> {
    private final WallpaperLocalView view;

    WallpaperLocalAdapter(WallpaperLocalView view) {
        this.view = view;
    }

    @Override
    public int getItemCount() {
        List<?> wallpapers = view.getWallpapers();
        // A list that is not loaded yet counts as empty instead of failing.
        return wallpapers == null ? 0 : wallpapers.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the cell itself.
        return new Holder(LayoutInflater.from(view.getActivity()).inflate(R.layout.wallpaper_store_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        String path = (String) view.getWallpapers().get(position);
        // Shows only the file name: "/x/Net/a.jpg" gives "a.jpg".
        holder.description.setText(new File(path).getName());
        // The placeholder stays until Glide has decoded the file.
        Glide.with(view.getActivity()).load(new File(path)).placeholder(view.getPlaceholder()).into(holder.image);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView description;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.wallpaper_image);
            description = itemView.findViewById(R.id.wallpaper_description);
        }
    }
}
