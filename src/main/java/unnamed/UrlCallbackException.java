package unnamed;

/** A URL request's callback threw. */
public class UrlCallbackException extends Exception {
    public UrlCallbackException(String message, Throwable cause) {
        super(message, cause);
    }
}
