/*
 * Looks up the title label and slider of an already inflated setting row once, in the constructor,
 * and binds no data, so executeBindings does nothing and hasPendingBindings always reports false.
 */
package unnamed;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/** The views of a setting slider row (lib_setting_seekbar_row): its title and slider. */
public class SettingSeekBarBinding extends ViewDataBinding {
    public final TextView title;
    public final SeekBar seekBar;

    /**
     * The root must already contain both views (SettingSeekBarView inflates the row before
     * building this), or the fields are left null.
     */
    public SettingSeekBarBinding(View root) {
        super(root, 0, null);
        this.title = root.findViewById(R.id.setting_seekbar_title);
        this.seekBar = root.findViewById(R.id.setting_seekbar);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
