package unnamed;

import android.view.View;

import com.lib.liveeffect.views.ColorGradientPickerLayout;
import com.midelor.colorpicker.ColorPickerLayout;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.Folder;

import kotlin.Unit;

/**
 * One click listener for several screens: kind picks what a click does and the type target must
 * have (2: the gradient editor's second colour swatch; 6: the edit mode's screen-grid OK button;
 * 7: the folder's border button).
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final int kind;
    private final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 2: {
                // The picked colour becomes the gradient's second colour, on its swatch and the preview.
                ColorGradientPickerLayout layout = (ColorGradientPickerLayout) target;
                layout.showColorPicker(picker -> {
                    GradientColorOption option = layout.getColorOption();
                    option.colors[1] = ((ColorPickerLayout) picker).getColor();
                    ColorGradientPickerBinding binding = layout.getBinding();
                    if (binding != null) {
                        binding.secondColorView.setImageDrawable(new GradientDrawableLinear(layout.getResources(), option.colors[1]));
                    }
                    layout.updatePreview();
                    return Unit.INSTANCE;
                });
                return;
            }
            case 6:
                EditModePagedView.applyScreenGrid((EditModePagedView) target);
                return;
            case 7:
                // The border button puts the folder's default border back and closes the picker.
                Folder folder = (Folder) target;
                folder.setFolderBorderBg(null);
                folder.toggleColorPicker();
                return;
            default:
                return;
        }
    }
}
