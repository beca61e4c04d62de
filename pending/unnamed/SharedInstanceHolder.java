/*
 * Holds one shared t32 instance, created once when the class loads.
 */
package unnamed;

public abstract class SharedInstanceHolder {
  public static final ads_mobile_sdk.t32 INSTANCE = new ads_mobile_sdk.t32();
}
