package unnamed;

import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial ad of a screen: the ad once loaded (null until then) and the view it is shown
 * over.
 */
public class GoogleInterstitialAdapter {
    public InterstitialAd interstitialAd;
    public final View anchorView;

    public GoogleInterstitialAdapter(View anchorView) {
        this.anchorView = anchorView;
    }
}
