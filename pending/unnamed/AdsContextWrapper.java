/*
 * Subclasses xs0 and forwards the given zs0 to its constructor, adding no state or behavior.
 */
package unnamed;

public final class AdsContextWrapper extends ads_mobile_sdk.xs0 {
    public AdsContextWrapper(ads_mobile_sdk.zs0 wsContext) {
        super(wsContext);
    }
}
