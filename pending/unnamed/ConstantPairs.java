/*
 * Four shared FallbackSpec instances, one for each pairing of a null or FeatureCallback.DEFAULT
 * callback with a false or true flag.
 */
package unnamed;

public abstract class ConstantPairs {
    public static final FallbackSpec EMPTY_STRICT = new FallbackSpec(null, false);
    public static final FallbackSpec EMPTY_LENIENT = new FallbackSpec(null, true);
    public static final FallbackSpec DEFAULT_STRICT = new FallbackSpec(FeatureCallback.DEFAULT, false);
    public static final FallbackSpec DEFAULT_LENIENT = new FallbackSpec(FeatureCallback.DEFAULT, true);
}
