package unnamed;

/**
 * Layout helpers that VerticalBias calls.
 */
public final class Helpers {
    /** The offset that bias (-1 top, 0 centre, 1 bottom) gives in a free space of twice half: (one + bias) * half, rounded. */
    public static int biasedOffset(float one, float bias, float half) {
        return Math.round((one + bias) * half);
    }
    
    public static String appendAndClose(StringBuilder sb, float value, char close) {
        return ContextResolver.appendAndClose(sb, value, close);
    }
}
