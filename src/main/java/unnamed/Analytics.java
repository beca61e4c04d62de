package unnamed;

/**
 * The app's log forest: the trees planted in holders receive every log call, and a tag set here
 * is used by all of them for the next message of the calling thread. No tree is planted by
 * default, so logging costs nothing.
 */
public final class Analytics {
    public static final Analytics INSTANCE = new Analytics();
    public static final Analytics instance = INSTANCE;
    public static final Analytics sInstance = INSTANCE;
    public static final Analytics holder = INSTANCE;
    public static final Analytics logger = INSTANCE;
    public static final Analytics tracker = INSTANCE;

    public static volatile DynamicHolder[] holders = new DynamicHolder[0];

    /** The tag for the next message of each thread. */
    public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    private Analytics() {
    }

    /** Logs the messages to every planted tree, under the tag set for this thread. */
    public static void log(Object... messages) {
        DynamicHolder.log(messages);
    }

    /** Sets the tag of the next message logged on this thread. */
    public Analytics tag(String tag) {
        explicitTag.set(tag);
        return this;
    }

    /** Returns the tag set for this thread and clears it. */
    public String takeTag() {
        String tag = explicitTag.get();
        explicitTag.remove();
        return tag;
    }

    public Analytics setTag(String tag) {
        return tag(tag);
    }

    public Analytics setTagForAll(String tag) {
        return tag(tag);
    }

    public Analytics track(String tag) {
        return tag(tag);
    }

    public Analytics record(String tag) {
        return tag(tag);
    }

    public Analytics logEvent(String tag) {
        return tag(tag);
    }

    public Analytics logError(String tag) {
        return tag(tag);
    }

    public Analytics trackScreen(String tag) {
        return tag(tag);
    }

    public Analytics report(String tag) {
        return tag(tag);
    }
}
