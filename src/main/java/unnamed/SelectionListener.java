package unnamed;

import com.gallery.imageselector.entry.Image;

/** Told by the video picker grid (VideoSelectorAdapter.selectionListener) each time a click picks
 * or drops a video. */
public interface SelectionListener {
    void onSelectionChanged(Image image, boolean selected, int selectedCount);
}
