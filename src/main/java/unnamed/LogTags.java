package unnamed;

/**
 * Holds the tag that the next {@link Logger} call of this thread logs under
 * ({@code LogTags.INSTANCE.tag("X"); Logger.debug(...)}).
 */
public final class LogTags {
    public static final LogTags INSTANCE = new LogTags();

    private final ThreadLocal<String> mTag = new ThreadLocal<>();

    private LogTags() {
    }

    /** Sets the tag of this thread's next log call. */
    public void tag(String tag) {
        mTag.set(tag);
    }

    /** The tag set for this thread (default "Launcher"); it is used once. */
    String take() {
        String tag = mTag.get();
        mTag.remove();
        return tag != null ? tag : "Launcher";
    }
}
