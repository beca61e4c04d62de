package unnamed;

import android.widget.CompoundButton;

/** The shadow sheet's "in stroke" switch (kind 3): an inner shadow also follows the stroke. */
public final class RandomRotationListener implements CompoundButton.OnCheckedChangeListener {
    public final ShadowSettingsFragment fragment;
    public final int kind;

    public RandomRotationListener(ShadowSettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 3) {
            fragment.getShadow().setInStroke(isChecked);
        }
    }
}
