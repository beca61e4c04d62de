package unnamed;

/** Told when an operation failed, with the cause. */
public interface ErrorListener {
    void onError(Throwable error);
}
