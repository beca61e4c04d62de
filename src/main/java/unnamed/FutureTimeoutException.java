package unnamed;

import java.util.concurrent.TimeoutException;

/** A future with a time limit did not finish in time. */
public final class FutureTimeoutException extends TimeoutException {
    public FutureTimeoutException(String message) {
        super(message);
    }
}
