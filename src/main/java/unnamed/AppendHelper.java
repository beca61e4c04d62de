package unnamed;

/** String building helpers. */
public final class AppendHelper {
    private AppendHelper() {
    }

    /** Appends the value and then the suffix, and returns the whole text. */
    public static String appendWithSuffix(StringBuilder builder, float value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
