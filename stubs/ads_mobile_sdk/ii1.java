// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// ii1: null-safe JSON reads.
package ads_mobile_sdk;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class ii1 {
    private ii1() {
    }

    /** The array under key, or null when object is null or key holds no array. */
    public static JsonArray e(JsonObject object, String key) {
        if (object == null) {
            return null;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : null;
    }

    /** The object at index, or null when out of range or not an object. */
    public static JsonObject a(JsonArray array, int index) {
        if (array == null || index < 0 || index >= array.size()) {
            return null;
        }
        JsonElement value = array.get(index);
        return value.isJsonObject() ? value.getAsJsonObject() : null;
    }

    /** The string under key, or fallback when absent or not a string. */
    public static String a(JsonObject object, String key, String fallback) {
        if (object == null) {
            return fallback;
        }
        JsonElement value = object.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : fallback;
    }
}
