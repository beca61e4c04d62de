package unnamed;

/** Debug log calls: the messages go to every planted log tree, under the tag set for this thread. */
public final class DebugUtil {
    private DebugUtil() {
    }

    public static void log(Object... messages) {
        Analytics.log(messages);
    }
}
