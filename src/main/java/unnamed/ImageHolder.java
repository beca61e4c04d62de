package unnamed;

import android.widget.ImageView;

/** Holds the image view a loaded preview is shown in. */
public class ImageHolder {
    public final ImageView view;

    public ImageHolder(ImageView view) {
        this.view = view;
    }
}
