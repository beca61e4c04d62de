package unnamed;

/**
 * Shared layout helpers (grid spacing). Only the members the code in the build calls.
 */
public final class ComposeGroups {
    /** A builder that starts with the text. */
    /**
     * The value of the stretch of hue the hue falls in: breakpoints are pairs (hue from, value),
     * in rising order; a hue before the first or from the last one on keeps its own value.
     */
    public static double piecewiseValue(double hue, java.util.List breakpoints) {
        for (int i = 0; i + 1 < breakpoints.size(); i++) {
            kotlin.Pair from = (kotlin.Pair) breakpoints.get(i);
            kotlin.Pair to = (kotlin.Pair) breakpoints.get(i + 1);
            if (hue >= ((Number) from.getFirst()).doubleValue() && hue < ((Number) to.getFirst()).doubleValue()) {
                return ((Number) from.getSecond()).doubleValue();
            }
        }
        return hue;
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }


    private ComposeGroups() {
    }

    /** The value followed by the suffix, e.g. 45 and "%" give "45%". */
    public static String concat(Object value, String suffix) {
        return value + suffix;
    }

    /**
     * The size of each of {@code count} grid items across {@code available} pixels, after
     * {@code edges} edge gaps of {@code edge} pixels. Never below 0.
     */
    public static int computeSpacing(int edge, int edges, int available, int count) {
        if (count <= 0) {
            return 0;
        }
        return Math.max(0, (available - edge * edges) / count);
    }

    /** As {@link #computeSpacing}: the icon editor sizes its style cells with it. */
    public static int spanCount(int edge, int edges, int available, int count) {
        return computeSpacing(edge, edges, available, count);
    }

    /** A builder holding the text, to append more to. */
    public static StringBuilder toBuilder(String text) {
        return new StringBuilder(text);
    }

    /** The number followed by the suffix, e.g. 31 and "" give "31". */
    public static String toText(int n, String suffix) {
        return n + suffix;
    }

    /** The count followed by the suffix ("12" + "+"), as the badge text draws it. */
    public static String format(int count, String suffix) {
        return count + suffix;
    }

    /**
     * The even gap of a grid row: {@code columns} items of {@code itemSize} across
     * {@code parentSize}, the space left split into {@code gaps} equal gaps (for a row of n items
     * with a gap at each edge, {@code gaps} is n + 1). Never below 0.
     */
    public static int spacing(int itemSize, int columns, int parentSize, int gaps) {
        if (gaps <= 0) {
            return 0;
        }
        return Math.max(0, (parentSize - itemSize * columns) / gaps);
    }

    /**
     * The size of each of {@code count} cells across {@code available} pixels with
     * {@code gaps} gaps of {@code gap} pixels between them (a row of n cells has n - 1 gaps).
     * Never below 0.
     */
    public static int computeChildSize(int gaps, int gap, int available, int count) {
        if (count <= 0) {
            return 0;
        }
        return Math.max(0, (available - gaps * gap) / count);
    }
}
