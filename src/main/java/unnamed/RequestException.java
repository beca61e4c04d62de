package unnamed;

/** A request failed for a reason inside the engine (a thrown error while running it). */
public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
