package unnamed;

import android.content.Context;
import android.view.View;

/** The mobile data and Wi-Fi icons of a toolbox, lit while that network is on. */
public class NetworkIconHolder {
    public final Context appContext;
    public final View mobileIcon;
    public final View wifiIcon;

    public NetworkIconHolder(Context context, View mobileIcon, View wifiIcon) {
        this.appContext = context.getApplicationContext();
        this.mobileIcon = mobileIcon;
        this.wifiIcon = wifiIcon;
    }
}
