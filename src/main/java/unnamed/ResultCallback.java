package unnamed;

/**
 * Receives a result code together with an untyped result object.
 */
public interface ResultCallback {
    void onResult(int resultCode, Object result);
}
