package unnamed;

/** Tells whether a day, given as a time in milliseconds, is filtered out. */
public interface DateFilter {
    boolean containsOffset(long time);
}
