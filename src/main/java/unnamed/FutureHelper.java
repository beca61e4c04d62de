package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads done futures. */
public final class FutureHelper {
    private FutureHelper() {
    }

    /** The value of a done future, waiting through interrupts; a failure throws ExecutionException. */
    public static Object getResult(Future<?> future) throws ExecutionException {
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
