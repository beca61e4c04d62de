package unnamed;

import android.widget.CompoundButton;

/** The shadow sheet's "enabled" switch (kind 1): switches the edited shadow on or off. */
public final class ShadowCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ShadowSettingsFragment fragment;
    public final int kind;

    public ShadowCheckListener(ShadowSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 1) {
            fragment.getShadow().setEnabled(isChecked);
        }
    }
}
