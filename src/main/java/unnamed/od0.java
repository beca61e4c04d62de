package unnamed;

/**
 * A suspended call waiting for its value (the name the code uses): C resumes it once with the
 * value; later calls are ignored. onCancellation is what to run if it was cancelled meanwhile.
 */
public class od0 {
    public Object result;
    public boolean resumed;
    public boolean cancelled;

    public synchronized void C(Object value, Object onCancellation) {
        if (resumed) {
            return;
        }
        resumed = true;
        result = value;
        if (cancelled && onCancellation instanceof Runnable) {
            ((Runnable) onCancellation).run();
        }
    }
}
