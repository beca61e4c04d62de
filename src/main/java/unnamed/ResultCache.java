/*
 * Plain record of a count, timestamp, payload and flags, with no methods.
 */
package unnamed;

public final class ResultCache {
    public int count;
    public long timestamp;
    public Object payload;
    public int flags;
}
