package unnamed;

/** Runs a posted layout update once: updatePending is set while one is posted. */
public abstract class LayoutUpdater {
    public boolean updatePending;

    public abstract void performLayoutUpdate();
}
