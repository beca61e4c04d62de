package unnamed;

/**
 * One item of a reorderable list: its info (label, and whether it is pinned in place) and the
 * index it moves to when dragged forward or backward.
 */
public class ItemEntry {
    public static class Info {
        public String label;
        public boolean pinned;
    }

    public final Info info = new Info();
    public int forwardIndex;
    public int backwardIndex;
}
