package unnamed;

/** An app put into a slot of the shortcut widget. */
public class SlotAssignment {
    public final int slot;
    public final AppEntry app;

    public SlotAssignment(int slot, AppEntry app) {
        this.slot = slot;
        this.app = app;
    }
}
