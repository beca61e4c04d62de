/*
 * Shows images in a RecyclerView grid of square cells, each a quarter of the screen width, and
 * tracks which of them are picked. select and deselect keep the selectedImages list and each
 * Image's selected flag in step, then redraw every cell. onBindViewHolder loads each image from
 * its uri or, failing that, its file path, dims the picked cells and attaches a
 * SelectionClickListener for that image and holder. The caller fills images; getItemCount reports
 * its size.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * The grid of gallery pictures to pick from: at most maxCount (0 or less: no limit) are picked
 * (a tap: SelectionClickListener kind 0); listener hears each pick.
 */
public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final AppCompatActivity activity;
    /**
     * Elements are Image objects; onBindViewHolder casts each one to Image.
     */
    public final ArrayList images = new ArrayList();
    /**
     * Drives how cells are drawn; select keeps an image from being added twice.
     */
    public final ArrayList selectedImages = new ArrayList();
    public int maxCount;
    public Dispatcher listener;

    public ImageGridAdapter(AppCompatActivity activity, int maxCount) {
        this.activity = activity;
        this.maxCount = maxCount;
    }

    public void select(Image image) {
        // Selecting an image already in the list adds no second entry, but the flag is still set
        // and the grid redrawn.
        if (!selectedImages.contains(image)) {
            selectedImages.add(image);
        }
        image.selected = true;
        // Rebinds all cells, since the position of the changed image is not known here.
        notifyDataSetChanged();
    }

    /**
     * Removing an image not in the list changes nothing there, but its flag is still cleared and
     * the grid redrawn.
     */
    public static void deselect(ImageGridAdapter adapter, Image image) {
        adapter.selectedImages.remove(image);
        image.selected = false;
        adapter.notifyDataSetChanged();
    }

    /** Shows a cell picked or not. */
    public static void setItemSelected(RecyclerView.ViewHolder holder, boolean selected) {
        holder.itemView.setSelected(selected);
        // Both the state and the alpha are set on every bind because a recycled holder may still
        // show the previous image's state; picked cells are drawn at 0.6 opacity.
        holder.itemView.setAlpha(selected ? 0.6f : 1f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Integer division: a 1080-pixel-wide screen gives 270 by 270 cells.
        int size = parent.getResources().getDisplayMetrics().widthPixels / 4;
        view.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        ImageViewHolder holder = new ImageViewHolder(view);
        holder.imageView = view;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Image image = (Image) images.get(position);
        ImageView view = (ImageView) holder.itemView;
        // A uri is used before a path; with neither set, the view is left as it was.
        if (image.uri != null) {
            view.setImageURI(image.uri);
        } else if (image.path != null) {
            view.setImageURI(android.net.Uri.fromFile(new java.io.File(image.path)));
        }
        // Drawn from the selectedImages list, not from image.selected.
        setItemSelected(holder, selectedImages.contains(image));
        // A new listener on each bind ties the tap to this image and holder.
        view.setOnClickListener(new SelectionClickListener(this, image, holder, 0));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
