// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// hq0: the SDK's server-side flag store. No flags come from a server here: a read returns its default.
package ads_mobile_sdk;

import com.google.gson.JsonObject;

public final class hq0 {
    /** The built-in defaults of the signal source timeouts (none). */
    public static final JsonObject C = new JsonObject();

    public Object a(String flag, Object defaultValue, do_ type) {
        return defaultValue;
    }
}
