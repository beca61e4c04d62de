package unnamed;

/** Names of trace sections (the platform allows at most 127 characters). */
public final class TraceSections {
    private TraceSections() {
    }

    public static String sectionName(String name) {
        return name.length() <= 127 ? name : name.substring(0, 127);
    }
}
