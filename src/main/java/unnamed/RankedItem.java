package unnamed;

/** An item with a priority; higher priorities come first. */
public interface RankedItem {
    int getPriority();
}
