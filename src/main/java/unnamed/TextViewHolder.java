/*
 * Base data binding class for a layout whose only exposed view is one TextView, kept as titleView.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewHolder extends ViewDataBinding {

  public static final int DEFAULT_STYLE = 0;

  public final TextView titleView;

  public TextViewHolder(
      DataBindingComponent bindingComponent, View root, TextView titleView) {
    // DEFAULT_STYLE, 0, is passed as the middle argument of the ViewDataBinding constructor.
    super(root, DEFAULT_STYLE, bindingComponent);
    this.titleView = titleView;
  }
}
