package unnamed;

/**
 * The failure a FailedFuture carries: a message and its kind.
 */
public final class FutureThrowable extends Throwable {
    public final int kind;
    
    public FutureThrowable(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
