/*
 * Holds one schema object, built once when the class loads.
 */
package unnamed;

public abstract class SchemaHolder {
  public static final ads_mobile_sdk.ek1 SCHEMA = new ads_mobile_sdk.ek1(
      ads_mobile_sdk.tn3.STRING, ads_mobile_sdk.tn3.MESSAGE, ads_mobile_sdk.eu0.o());
}
