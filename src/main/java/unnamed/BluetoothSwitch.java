package unnamed;

import android.widget.ImageView;

/** Bluetooth switch of the switch widget: iconView shows iconResIds[0] when off and [1] when on. */
public class BluetoothSwitch {
    public final ImageView iconView;
    public final int[] iconResIds;

    public BluetoothSwitch(ImageView iconView, int offIcon, int onIcon) {
        this.iconView = iconView;
        this.iconResIds = new int[]{offIcon, onIcon};
    }
}
