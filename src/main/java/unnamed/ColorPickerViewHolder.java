/*
 * Data-binding holder for a layout with three seek bar rows, each with a value text; the first two
 * rows also have a label. The constructor passes root, 0 and component to ViewDataBinding and
 * keeps each child view in a final field for callers to bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ColorPickerViewHolder extends ViewDataBinding {
   public static final int TYPE_DEFAULT = 0;
   public final TextView labelOne;
   public final AppCompatSeekBar seekBarOne;
   public final TextView valueOne;
   public final AppCompatSeekBar seekBarTwo;
   public final TextView labelTwo;
   public final TextView valueTwo;
   public final AppCompatSeekBar seekBarThree;
   public final TextView valueThree;

   /**
    * The parameters come in layout order rather than row by row: labelTwo comes after seekBarTwo,
    * and the third row has no label.
    */
   public ColorPickerViewHolder(DataBindingComponent component, View root, TextView labelOne, AppCompatSeekBar seekBarOne, TextView valueOne, AppCompatSeekBar seekBarTwo, TextView labelTwo, TextView valueTwo, AppCompatSeekBar seekBarThree, TextView valueThree) {
      super(root, 0, component);
      this.labelOne = labelOne;
      this.seekBarOne = seekBarOne;
      this.valueOne = valueOne;
      this.seekBarTwo = seekBarTwo;
      this.labelTwo = labelTwo;
      this.valueTwo = valueTwo;
      this.seekBarThree = seekBarThree;
      this.valueThree = valueThree;
   }
}
