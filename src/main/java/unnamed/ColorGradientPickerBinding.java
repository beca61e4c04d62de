package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

/** The views of the gradient colour editor: its preview, the two colours, the bars and buttons. */
public class ColorGradientPickerBinding {
    public final View root;
    public final ImageView gradientPreview;
    public final ImageView firstColorView;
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

    public ColorGradientPickerBinding(View root, ImageView gradientPreview, ImageView firstColorView, ImageView secondColorView,
                                      SeekBar startSeekBar, SeekBar endSeekBar, SeekBar radiusSeekBar, SeekBar angleSeekBar,
                                      SeekBar startXSeekBar, SeekBar startYSeekBar, View applyButton, View resetButton) {
        this.root = root;
        this.gradientPreview = gradientPreview;
        this.firstColorView = firstColorView;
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
