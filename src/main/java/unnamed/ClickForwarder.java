package unnamed;

import android.view.View;

import com.lib.liveeffect.views.ColorGradientPickerLayout;

/**
 * Passes clicks on to the listener set on it. Built with a kind, it is a click listener itself:
 * kind 4 is the gradient editor's apply button, which moves the fill to the next kind (one colour,
 * radial gradient, linear gradient) so that the bars of that kind take effect on the preview.
 */
public class ClickForwarder implements View.OnClickListener {
    public View.OnClickListener clickListener;
    private final int kind;
    private final Object target;

    public ClickForwarder() {
        this(-1, null);
    }

    public ClickForwarder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            ColorGradientPickerLayout layout = (ColorGradientPickerLayout) target;
            GradientColorOption option = layout.getColorOption();
            option.kind = (option.kind + 1) % 3;
            option.type = option.kind;
            layout.updatePreview();
            return;
        }
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }
}
