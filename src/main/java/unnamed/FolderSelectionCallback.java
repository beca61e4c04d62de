package unnamed;

import com.gallery.imageselector.ImageSelectorActivity;

/** Tells the image selector which folder the user picked in its folder list. */
public class FolderSelectionCallback {
    public final ImageSelectorActivity activity;

    public FolderSelectionCallback(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    public void onFolderSelected(ImageFolder folder) {
        activity.selectFolder(folder);
    }
}
