/*
 * Types that expose a source as a Result2 value implement this.
 */
package unnamed;

public interface Sourced {
    Result2 getSource();
}
