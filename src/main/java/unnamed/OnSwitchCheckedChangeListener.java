package unnamed;

import com.material.widget.Switch;

/** Told when a {@link Switch} is turned on or off. */
public interface OnSwitchCheckedChangeListener {
    void onCheckedChanged(Switch switchView, boolean isChecked);
}
