/*
 * RecyclerView adapter for the video grid shown by VideoSelectorActivity. Each row loads a 200x200
 * center-cropped thumbnail with Glide, shows an mm:ss length label for .mp4 paths, and gets a
 * VideoClickListener carrying the adapter, the image and its position. deselectImage clears an
 * image's selected state and its list entry, then updates any on-screen row for it directly
 * instead of notifying the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gallery.imageselector.VideoSelectorActivity;
import com.gallery.imageselector.entry.Image;
import com.mi.launcher.cool.R;

import java.util.ArrayList;

/**
 * Backs the video picker grid. A row's mask is shown or hidden from the image's selected field, both here
 * and on bind.
 */
public final class VideoSelectorAdapter extends RecyclerView.Adapter {
    public VideoSelectorActivity activity;
    public int columnCount;
    public int itemWidth;
    public LayoutInflater inflater;
    /**
     * The adapter's data. A null list counts as empty in getItemCount.
     */
    public ArrayList images;
    /**
     * Images currently chosen. deselectImage removes entries from it.
     */
    public ArrayList selectedImages;
    public ArrayList selectedItems;
    public SelectionListener selectionListener;
    /**
     * Must be set for deselectImage to reach on-screen rows. When it is null, only the data
     * changes.
     */
    public RecyclerView recyclerView;

    /**
     * Shows the overlay for a selected image, and otherwise sets it to GONE so it takes no layout
     * space.
     */
    public static void setMaskVisibility(VideoViewHolder viewHolder, boolean visiable) {
        if (visiable) {
            viewHolder.masking.setVisibility(View.VISIBLE);
        } else {
            viewHolder.masking.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the mask only on rows currently on screen. Rows off screen pick up the cleared selected when
     * they are next bound.
     */
    public final void deselectImage(Image image) {
        image.selected = false;
        // ArrayList.remove drops only the first equal entry, so the contains check below skips the
        // view update while a duplicate is still present.
        this.selectedImages.remove(image);
        int index = this.images.indexOf(image);
        if (index >= 0 && !this.selectedImages.contains(image) && this.recyclerView != null) {
            int i = 0;
            // Scans only attached children, and getChildAdapterPosition maps each child back to a
            // data index.
            while (i < this.recyclerView.getChildCount()) {
                if (this.recyclerView.getChildAdapterPosition(this.recyclerView.getChildAt(i)) == index) {
                    RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(this.recyclerView.getChildAt(i));
                    if (childViewHolder instanceof VideoViewHolder) {
                        setMaskVisibility((VideoViewHolder) childViewHolder, false);
                    }
                }
                i++;
            }
        }
    }

    @Override
    public final int getItemCount() {
        if (this.images == null) {
            return 0;
        }
        return this.images.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TextView length;
        VideoViewHolder holder = (VideoViewHolder) viewHolder;
        length = holder.length;

        if (this.images != null && this.images.size() > 0) {
            Image image = (Image) this.images.get(position);
            image.getClass();
            try {
                Object source = image.uri;
                // Loads uri when it is set, otherwise path, at 200x200. Load errors are swallowed so
                // the rest of the row still binds.
                Glide.with(activity).load(source == null ? image.path : source).centerCrop().dontAnimate().override(200, 200).into(holder.thumbnail);
            } catch (Exception ignored) {
            }

            // The check is case-sensitive, so a path ending in ".MP4" or any other extension hides
            // the label.
            if (((Image) this.images.get(position)).path.endsWith(".mp4")) {
                length.setVisibility(View.VISIBLE);
                long duration = image.duration;
                // Example: duration = 125500 gives minutes 2 and seconds 5, shown as "02:05". Minutes are
                // not capped, so 100 or more prints three digits.
                long minutes = duration / 60000;
                int seconds = (int) Math.floor((duration % 60000) / 1000);
                String min = (minutes < 10 ? "0" : "") + minutes + ":";
                String sec = (seconds < 10 ? min + "0" : min) + seconds;
                length.setText(sec);
            } else {
                length.setVisibility(View.GONE);
            }
            holder.itemView.setOnClickListener(new VideoClickListener(this, image, position));
            // Re-applied on every bind so a recycled row never keeps another image's mask.
            setMaskVisibility(holder, ((Image) this.images.get(position)).selected);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row to the parent itself.
        View view = this.inflater.inflate(R.layout.adapter_video_item, parent, false);
        VideoViewHolder viewHolder = new VideoViewHolder(view);
        viewHolder.thumbnail = (ImageView) view.findViewById(R.id.iv_image);
        ImageView select = (ImageView) view.findViewById(R.id.iv_select);
        viewHolder.masking = (ImageView) view.findViewById(R.id.iv_masking);
        viewHolder.length = (TextView) view.findViewById(R.id.video_length);
        return viewHolder;
    }
}
