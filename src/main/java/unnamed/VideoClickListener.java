package unnamed;

import android.view.View;

import com.gallery.imageselector.entry.Image;

/**
 * A click on a cell of the video picker grid. A picked video is dropped; another one is picked
 * while fewer than the activity's maxCount are picked. With maxCount 1 the new pick replaces the
 * old one; above it, clicks on further videos are ignored.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final VideoSelectorAdapter adapter;
    public final Image image;
    public final int position;

    public VideoClickListener(VideoSelectorAdapter adapter, Image image, int position) {
        this.adapter = adapter;
        this.image = image;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        VideoSelectorAdapter adapter = this.adapter;
        if (image.selected) {
            adapter.deselectImage(image);
        } else {
            int maxCount = adapter.activity != null ? adapter.activity.maxCount : 1;
            if (maxCount == 1) {
                for (Object picked : new java.util.ArrayList<Object>(adapter.selectedImages)) {
                    adapter.deselectImage((Image) picked);
                }
            } else if (adapter.selectedImages.size() >= maxCount) {
                return;
            }
            image.selected = true;
            adapter.selectedImages.add(image);
            adapter.notifyItemChanged(position);
        }
        if (adapter.selectionListener != null) {
            adapter.selectionListener.onSelectionChanged(image, image.selected, adapter.selectedImages.size());
        }
    }
}
