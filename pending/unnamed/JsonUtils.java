package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.Strictness;
import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Utility methods for working with {@link JsonElement} instances.
 */
public abstract class JsonUtils {

    /**
     * Returns {@code true} if the given string is well-formed UTF-16.
     */
    public static boolean isWellFormedUtf16(String value) {
        // An empty string has nothing to reject and returns true.
        for (int i = 0, length = value.length(); i != length; ) {
            char ch = value.charAt(i++);
            if (!Character.isSurrogate(ch)) {
                // non-surrogate code unit
                continue;
            }
            if (!Character.isLowSurrogate(ch) && i != length && Character.isLowSurrogate(value.charAt(i))) {
                // ch is a high surrogate followed by a low surrogate
                i++;
            } else {
                // ch is an unpaired surrogate
                return false;
            }
        }
        return true;
    }

    public static final JsonElementAdapter typeAdapter = new JsonElementAdapter(0);

    /**
     * Parses the given string into a {@link JsonElement} using {@link JsonElementAdapter#read(JsonReader)}.
     */
    public static JsonElement parseJson(String json) throws IOException {
        try {
            JsonReader jsonReader = new JsonReader(new StringReader(json));
            // LEGACY_STRICT rejects lenient syntax that the default reader settings might accept.
            jsonReader.setStrictness(Strictness.LEGACY_STRICT);
            return typeAdapter.read(jsonReader);
        } catch (NumberFormatException e) {
            // Wrapped so callers handle bad numbers through the same IOException as other
            // malformed input.
            throw new IOException(e);
        }
    }
}
