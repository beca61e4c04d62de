package unnamed;

/** Told whether installing or loading an app option succeeded. */
public interface AppInstallCallback {
    void onSuccess();

    void onError(Throwable error);
}
