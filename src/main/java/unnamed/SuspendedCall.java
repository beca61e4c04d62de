package unnamed;

/**
 * A suspended call waiting for its value: resume resumes it once with the value; later calls are
 * ignored. onCancellation is what to run if it was cancelled meanwhile.
 */
public class SuspendedCall {
    public Object result;
    public boolean resumed;
    public boolean cancelled;

    public synchronized void resume(Object value, Object onCancellation) {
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
