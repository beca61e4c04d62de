/*
 * Subclass that hands its initial context straight to the superclass constructor.
 */
package unnamed;

public final class SharedContextWrapper extends ads_mobile_sdk.xs0 {

    public SharedContextWrapper(ads_mobile_sdk.zs0 initialContext) {
        super(initialContext);
    }
}
