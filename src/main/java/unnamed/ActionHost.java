package unnamed;

/** A screen that runs a preview's actions itself (for example after a pending step). */
public interface ActionHost {
    void runAction(PendingAction action);
}
