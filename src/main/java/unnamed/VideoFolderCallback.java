package unnamed;

import com.gallery.imageselector.VideoSelectorActivity;

/** Tells the video selector which folder the user picked in its folder list. */
public class VideoFolderCallback {
    public final VideoSelectorActivity activity;

    public VideoFolderCallback(VideoSelectorActivity activity) {
        this.activity = activity;
    }

    public void onFolderSelected(VideoFolder folder) {
        activity.selectFolder(folder);
    }
}
