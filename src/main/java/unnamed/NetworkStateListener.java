package unnamed;

import com.android.wallpaper.picker.CustomizationPickerActivity;

/** Tells the customization screen when the network comes or goes. */
public class NetworkStateListener {
    public final CustomizationPickerActivity activity;

    public NetworkStateListener(CustomizationPickerActivity activity) {
        this.activity = activity;
    }
}
