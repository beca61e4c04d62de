/*
 * Subclasses ads_mobile_sdk.d and only passes its int constructor argument to the superclass.
 */
package unnamed;

public final class AdsSdkHolder extends ads_mobile_sdk.d {
  public AdsSdkHolder(int i) {
    super(i);
  }
}
