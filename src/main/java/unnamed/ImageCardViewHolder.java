/*
 * Data-binding holder for a card layout with a shapeable image and a title text; the constructor
 * passes root, 0 and component to ViewDataBinding and keeps both child views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ImageCardViewHolder extends ViewDataBinding {
   public static final int TYPE_IMAGE = 0;
   public final ShapeableImageView imageView;
   public final TextView titleView;

   public ImageCardViewHolder(DataBindingComponent component, View root, ShapeableImageView imageView, TextView titleView) {
      super(root, 0, component);
      this.imageView = imageView;
      this.titleView = titleView;
   }
}
