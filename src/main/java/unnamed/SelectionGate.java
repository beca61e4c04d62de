package unnamed;

/** Decides whether enough items are selected to go on; its holders ask through their own methods. */
public interface SelectionGate {
}
