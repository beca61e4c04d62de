/*
 * Holds one shared MarkerSentinel, created with 0 and reachable as INSTANCE.
 */
package unnamed;

public abstract class AbstractConstants implements Marker {

    public static final MarkerSentinel INSTANCE = new MarkerSentinel(0);
}
