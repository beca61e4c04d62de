package unnamed;

import android.widget.CompoundButton;

/**
 * Follows a check box of a screen (kind 1: the guide's "use the recommended wallpaper" box): the
 * box shows its state selected, and the screen reads it when the user goes on.
 */
public final class TargetToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public TargetToggleListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        buttonView.setSelected(isChecked);
    }
}
