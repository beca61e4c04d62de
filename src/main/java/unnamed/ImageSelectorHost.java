package unnamed;

import android.net.Uri;

/** Passes the image the user picked to the screen that asked for it. */
public class ImageSelectorHost {
    /** Given the picked image. */
    public interface Listener {
        void onImageSelectorResultCompat(Uri uri);
    }

    public final Listener listener;

    public ImageSelectorHost(Listener listener) {
        this.listener = listener;
    }
}
