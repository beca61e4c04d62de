/*
 * Unchecked exception that passes a message, and optionally a cause, to RuntimeException.
 */
package unnamed;

public final class LauncherException extends RuntimeException {

    public LauncherException(String message) {
        super(message);
    }

    public LauncherException(String message, Throwable cause) {
        super(message, cause);
    }
}
