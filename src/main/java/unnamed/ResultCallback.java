package unnamed;

/**
 * Receives a result code together with an untyped result object. A plain result comes with code
 * 0, a failure with code -1 and the Throwable as its result.
 */
public interface ResultCallback {
    void onResult(int resultCode, Object result);

    default void onResult(Object result) {
        onResult(0, result);
    }

    default void accept(Object result) {
        onResult(0, result);
    }

    default void onError(Throwable error) {
        onResult(-1, error);
    }
}
