package unnamed;

/** Told when an operation succeeded. */
public interface SuccessListener {
    void onSuccess();
}
