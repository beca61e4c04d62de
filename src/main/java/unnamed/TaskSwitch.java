package unnamed;

/**
 * A task run once a permission is granted; kind 14 re-runs the click of the frame whose key it
 * holds.
 */
public final class TaskSwitch implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object key;
    public final boolean flag;

    public TaskSwitch(int kind, Object owner, Object key, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.key = key;
        this.flag = flag;
    }

    @Override
    public void run() {
        if (owner instanceof Runnable) {
            ((Runnable) owner).run();
        }
    }
}
