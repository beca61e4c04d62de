/*
 * Holds a mutable slot value alongside the fixed owner and index given at creation.
 */
package unnamed;

public final class TaggedSlot {
    public final int index;
    public final CleanupOwner owner;
    public Object slot;

    public TaggedSlot(CleanupOwner owner, int index, Object slot) {
        this.owner = owner;
        this.index = index;
        this.slot = slot;
    }
}
