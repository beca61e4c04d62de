package unnamed;

/**
 * A step handed to a request or to a change list; kind 5 runs the next queued step of a
 * ConnectionTask; kind 2 carries a pair of colour choices (first, second) to the colour model,
 * which reads them.
 */
public class DispatchAction implements CronetRunnable, Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public DispatchAction(int kind, Object target) {
        this(target, null, null, kind, false);
    }

    public DispatchAction(Object target, Object first, Object second, int kind, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void execute() {
        run();
    }

    @Override
    public void run() {
        if (kind == 5) {
            ((ConnectionTask) target).runNextTask();
        }
    }
}
