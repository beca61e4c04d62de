/*
 * Same shape as AdsSdkWrapperSeven: a final ads_mobile_sdk.xs0 subclass passing its parent
 * straight to super.
 */
package unnamed;

public final class AdsSdkWrapperSeven2 extends ads_mobile_sdk.xs0 {
    public AdsSdkWrapperSeven2(ads_mobile_sdk.zs0 parent) {
        super(parent);
    }
}
