package unnamed;

import com.mi.launcher.util.AppUtil;

/** Whether the app shows ads at all, for the application's context once the ads are set up. */
public final class AdManager {
    private AdManager() {
    }

    public static boolean isAdFree() {
        return AdProviderManager.appContext != null && AppUtil.isRemoveAd(AdProviderManager.appContext);
    }
}
