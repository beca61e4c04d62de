package unnamed;

/**
 * The owner a TaggedSlot belongs to.
 */
public interface CleanupOwner {
}
