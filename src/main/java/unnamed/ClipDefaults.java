package unnamed;

/** The clip style used when none is given. */
public final class ClipDefaults {
    public static final ClipStyle DEFAULT = ClipStyle.BOUNDS;

    private ClipDefaults() {
    }
}
