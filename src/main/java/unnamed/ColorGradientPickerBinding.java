package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The views of the gradient colour editor (live_color_gradient_picker_view_layout): its preview,
 * the two colours, the bars and buttons. The editor names it so; the dialog that inflates it
 * names its binding GradientPickerBinding, a subclass.
 */
public abstract class ColorGradientPickerBinding extends ViewDataBinding {
    public final ImageView gradientPreview;
    public final ImageView firstColorView;
    /** The swatch of the first colour, under the name the colour picker's callback uses. */
    public final ImageView previewImage;
    public final ImageView secondColorView;
    public final SeekBar startSeekBar;
    public final SeekBar endSeekBar;
    public final SeekBar radiusSeekBar;
    public final SeekBar angleSeekBar;
    public final SeekBar startXSeekBar;
    public final SeekBar startYSeekBar;
    public final View applyButton;
    public final View resetButton;
    /** The panels of the two gradient kinds' settings (linear: primary); null where the layout has none. */
    public View primaryPanel;
    public View secondaryPanel;

    protected ColorGradientPickerBinding(View root, int localFieldCount, DataBindingComponent bindingComponent,
                                         ImageView gradientPreview, ImageView firstColorView, ImageView secondColorView,
                                         SeekBar startSeekBar, SeekBar endSeekBar, SeekBar radiusSeekBar, SeekBar angleSeekBar,
                                         SeekBar startXSeekBar, SeekBar startYSeekBar, View applyButton, View resetButton) {
        super(root, localFieldCount, bindingComponent);
        this.gradientPreview = gradientPreview;
        this.firstColorView = firstColorView;
        this.previewImage = firstColorView;
        this.secondColorView = secondColorView;
        this.startSeekBar = startSeekBar;
        this.endSeekBar = endSeekBar;
        this.radiusSeekBar = radiusSeekBar;
        this.angleSeekBar = angleSeekBar;
        this.startXSeekBar = startXSeekBar;
        this.startYSeekBar = startYSeekBar;
        this.applyButton = applyButton;
        this.resetButton = resetButton;
    }
}
