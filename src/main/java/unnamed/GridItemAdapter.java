/*
 * Binds the view's wallpaper path list to image cells. The cell size comes from the view's
 * itemWidth and itemHeight. Each bind shows the placeholder first, then a downsampled decode of
 * the file. It also sets a tap handler that opens the cropper with a file Uri of that path.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.WallpaperCropperActivity;
import com.welrovan.lib.theme.WallpaperLocalView;

import java.io.File;

/**
 * The local wallpapers' grid (mode 4): each cell the wallpaper scaled down to the cell; tapping
 * one opens it in the cropper.
 */
public final class GridItemAdapter extends RecyclerView.Adapter<GridItemAdapter.Cell> {
    public final WallpaperLocalView view;
    public final int mode;

    public GridItemAdapter(WallpaperLocalView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    @Override
    public Cell onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A width or height of 0 or less falls back to filling the parent's width and wrapping the
        // height.
        image.setLayoutParams(new RecyclerView.LayoutParams(
                view.itemWidth > 0 ? view.itemWidth : ViewGroup.LayoutParams.MATCH_PARENT,
                view.itemHeight > 0 ? view.itemHeight : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Cell(image);
    }

    @Override
    public void onBindViewHolder(Cell holder, int position) {
        String path = view.wallpapers.get(position);
        ImageView image = (ImageView) holder.itemView;
        // A recycled cell would otherwise keep the previous wallpaper until, or even if, the new
        // decode succeeds.
        image.setImageDrawable(view.placeholder);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, a sixteenth of the pixels; a 4000×3000 image becomes
        // 1000×750.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A file that cannot be decoded leaves the placeholder showing.
        if (bitmap != null) {
            image.setImageBitmap(bitmap);
        }
        // The listener captures this bind's path, and each rebind replaces it, so a tap always
        // opens the wallpaper now in the cell.
        image.setOnClickListener(v -> {
            Intent intent = new Intent(view.activity, WallpaperCropperActivity.class);
            intent.setData(Uri.fromFile(new File(path)));
            view.activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A missing list shows no cells.
        return view.wallpapers == null ? 0 : view.wallpapers.size();
    }

    static final class Cell extends RecyclerView.ViewHolder {
        Cell(ImageView itemView) {
            super(itemView);
        }
    }
}
