/*
 * Ad event listener that hands each received event unchanged to ads_mobile_sdk.v51.a.
 */
package unnamed;

public final class AdEventForwarder implements AdEventListener {
    @Override // unnamed.AdEventListener
    public final void onAdEvent(AdEvent event) {
        ads_mobile_sdk.v51.a(event);
    }
}
