/*
 * Plain holder for one ShapeableImageView reference, which is assigned and read directly.
 */
package unnamed;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageHolder {
    public ShapeableImageView imageView;
}
