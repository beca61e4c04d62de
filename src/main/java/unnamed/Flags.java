/*
 * isActive requires enabled plus at least one of active or visible.
 */
package unnamed;

public final class Flags {

    public boolean enabled;
    public boolean visible;
    public boolean active;

    public final boolean isActive() {
        return (active || visible) && enabled;
    }
}
