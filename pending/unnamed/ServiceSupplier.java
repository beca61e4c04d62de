/*
 * Creates a new value on each get call, choosing it from the type code fixed at construction.
 * Codes 0 to 9 each pick a value, and any other code falls to the default branch.
 */
package unnamed;

import android.os.Build;

import com.google.gson.JsonObject;

public final class ServiceSupplier implements InstanceSupplier {
  public final int type;

  public ServiceSupplier(int i) {
    this.type = i;
  }

  @Override
  public final Object get() {
    switch (this.type) {
      case 0:
        String str = Build.FINGERPRINT;
        // Build.FINGERPRINT is checked for null before it is returned as the value.
        NullChecks.checkNotNull(str);
        return str;
      case 1:
        return new AdRequestState();
      case 2:
        return new ads_mobile_sdk.al3();
      case 3:
        return new AdEventRegistry();
      case 4:
        return new ads_mobile_sdk.dh0();
      case 5:
        // Unlike most cases, this returns a shared static value rather than a new instance.
        return ads_mobile_sdk.cn0.a;
      case 6:
        return new AdSignalCache();
      case 7:
        return new AdTaskQueue();
      case 8:
        return new JsonObject();
      case 9:
        ads_mobile_sdk.fq defaultValue = ads_mobile_sdk.eq.a;
        return 300000000;
      default:
        return new ads_mobile_sdk.o43();
    }
  }
}
