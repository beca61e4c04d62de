// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// jx2: a named entry with its JSON info.
package ads_mobile_sdk;

import com.google.gson.JsonObject;

public final class jx2 {
    public final JsonObject info;
    public final String name;

    public jx2(JsonObject info, String name) {
        this.info = info;
        this.name = name;
    }
}
