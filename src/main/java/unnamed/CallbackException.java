package unnamed;

/** An exception thrown by the app's callback of a request, wrapped to fail the request. */
public class CallbackException extends RuntimeException {
    public CallbackException(String message, Throwable cause) {
        super(message, cause);
    }

    public CallbackException(Throwable cause) {
        super("Exception received from UrlRequest.Callback", cause);
    }
}
