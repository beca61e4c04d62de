/*
 * Final subclass of ads_mobile_sdk.xs0 that only forwards its parent to the superclass
 * constructor.
 */
package unnamed;

public final class AdsSdkWrapperSeven extends ads_mobile_sdk.xs0 {
    public AdsSdkWrapperSeven(ads_mobile_sdk.zs0 parent) {
        super(parent);
    }
}
