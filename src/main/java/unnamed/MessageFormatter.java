package unnamed;

/**
 * Finishes a message: appends the parts to the builder and returns its text.
 */
public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String buildString(StringBuilder sb, String part, String end) {
        sb.append(part);
        sb.append(end);
        return sb.toString();
    }
}
