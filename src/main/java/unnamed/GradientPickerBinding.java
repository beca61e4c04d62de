/*
 * Adds no members of its own. It only passes the gradient picker's root view, binding component,
 * preview, two colour views, six seek bars and two buttons up to ColorGradientPickerBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;

/** The binding of the gradient picker layout (live_color_gradient_picker_view_layout). */
public abstract class GradientPickerBinding extends ColorGradientPickerBinding {
    protected GradientPickerBinding(View root, int localFieldCount, DataBindingComponent bindingComponent,
                                    ImageView gradientPreview, ImageView firstColorView, ImageView secondColorView,
                                    SeekBar startSeekBar, SeekBar endSeekBar, SeekBar radiusSeekBar, SeekBar angleSeekBar,
                                    SeekBar startXSeekBar, SeekBar startYSeekBar, View applyButton, View resetButton) {
        // The arguments are matched by position. Swapping two views of the same type here would
        // give each the other's role without any compile error.
        super(root, localFieldCount, bindingComponent, gradientPreview, firstColorView, secondColorView, startSeekBar,
                endSeekBar, radiusSeekBar, angleSeekBar, startXSeekBar, startYSeekBar, applyButton, resetButton);
    }
}
