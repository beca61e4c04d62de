/*
 * Maps the nine CSS font-size keywords to CssLength values, built once at class load.
 */
package unnamed;

import java.util.HashMap;

public abstract class CssFontSizes {
    public static final HashMap fontSizes;

    static {
        // Absolute sizes step by about 1.2 around medium 12 (large 14.4, x-large 17.3). smaller
        // and larger use 100/1.2 and 100 times 1.2 with the other unit code.
        HashMap hashMap = new HashMap(9);
        hashMap.put("xx-small", new CssLength(6.94f, 7));
        hashMap.put("x-small", new CssLength(8.33f, 7));
        hashMap.put("small", new CssLength(10.0f, 7));
        hashMap.put("medium", new CssLength(12.0f, 7));
        hashMap.put("large", new CssLength(14.4f, 7));
        hashMap.put("x-large", new CssLength(17.3f, 7));
        hashMap.put("xx-large", new CssLength(20.7f, 7));
        hashMap.put("smaller", new CssLength(83.33f, 9));
        hashMap.put("larger", new CssLength(120.0f, 9));
        fontSizes = hashMap;
    }
}
