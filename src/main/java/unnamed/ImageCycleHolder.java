package unnamed;

import android.widget.ImageView;

/**
 * An image that steps through a set of pictures by state (e.g. a volume or brightness level): the
 * view, the pictures, and the index of the one to show now.
 */
public abstract class ImageCycleHolder {
    public final ImageView imageView;
    public final int[] imageResources;

    protected ImageCycleHolder(ImageView imageView, int[] imageResources) {
        this.imageView = imageView;
        this.imageResources = imageResources;
    }

    /** The index in imageResources of the picture for the current state. */
    public abstract int currentIndex();
}
