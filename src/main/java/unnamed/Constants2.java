/*
 * Sets DEFAULT_VALUE to 0 at class load and constructs a Sentinel that is not stored.
 */
package unnamed;

public final class Constants2 implements Marker {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Sentinel(0);
    }
}
