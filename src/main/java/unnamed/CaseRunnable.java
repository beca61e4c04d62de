package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Work posted to the UI thread by kind. Kind 1: once an interstitial ad has loaded, shows it over
 * its view's activity when ads are enabled there.
 */
public final class CaseRunnable implements Runnable {
    private final int kind;
    private final DynamicHolder holder;
    private final boolean enabled;

    public CaseRunnable(int kind, DynamicHolder holder, boolean enabled) {
        this.kind = kind;
        this.holder = holder;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (kind != 1 || !enabled) return;
        GoogleInterstitialAdapter adapter = (GoogleInterstitialAdapter) holder.value;
        Context context = adapter.anchorView.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (adapter.interstitialAd != null && context instanceof Activity) {
            adapter.interstitialAd.show((Activity) context);
        }
    }
}
