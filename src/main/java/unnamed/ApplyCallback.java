package unnamed;

/** Told whether applying a customization option succeeded. */
public interface ApplyCallback {
    void onSuccess();

    void onError(Throwable error);
}
