package unnamed;

/** Sets the tag under which the next log line (DynamicHolder's, Logger's) is written. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void tag(String tag) {
        LogTags.INSTANCE.tag(tag);
    }
}
