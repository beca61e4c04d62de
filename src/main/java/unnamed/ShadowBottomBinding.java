package unnamed;

import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/**
 * The views of the shadow settings sheet (lib_shadow_bottom_container): the on/off switch, the
 * "in stroke" row and switch, the colour button (closeButton: it opens the colour sheet) and the
 * offset, opacity and radius sliders.
 */
public class ShadowBottomBinding extends ViewDataBinding {
    public final CompoundButton enabledSwitch;
    public final View inStrokeRow;
    public final CompoundButton inStrokeSwitch;
    public final View closeButton;
    public final SettingSeekBarView offsetXBar;
    public final SettingSeekBarView offsetYBar;
    public final SettingSeekBarView opacityBar;
    public final SettingSeekBarView radiusBar;

    public ShadowBottomBinding(View root) {
        super(root, 0, null);
        this.enabledSwitch = root.findViewById(R.id.shadow_enabled_switch);
        this.inStrokeRow = root.findViewById(R.id.shadow_in_stroke_row);
        this.inStrokeSwitch = root.findViewById(R.id.shadow_in_stroke_switch);
        this.closeButton = root.findViewById(R.id.shadow_color_button);
        this.offsetXBar = root.findViewById(R.id.shadow_offset_x);
        this.offsetYBar = root.findViewById(R.id.shadow_offset_y);
        this.opacityBar = root.findViewById(R.id.shadow_opacity);
        this.radiusBar = root.findViewById(R.id.shadow_radius);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
