/*
 * Runnable action chosen by kind: kind 0 runs execute on a PendingTask target, and any other kind
 * sets the current field of a Holder target to null.
 */
package unnamed;

public final class DelayedAction implements ActionHandle {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((PendingTask) this.target).execute();
                return;
            default:
                ((Holder) this.target).current = null;
                return;
        }
    }
}
