/*
 * Subclass of the SDK base class that only passes its parent to the superclass constructor.
 */
package unnamed;

public final class ViewBridge extends ads_mobile_sdk.xs0 {

    public ViewBridge(ads_mobile_sdk.zs0 parent) {
        super(parent);
    }
}
