package unnamed;

import android.view.View;

/** A refresh button and the loading icon that spins in its place while refreshing. */
public class RefreshHolder {
    public final View refreshButton;
    public final View loadingIcon;

    public RefreshHolder(View refreshButton, View loadingIcon) {
        this.refreshButton = refreshButton;
        this.loadingIcon = loadingIcon;
    }
}
