package unnamed;

/** Told once an SDK finished initializing, or that it failed. */
public interface InitCallback {
    void onInitialized();

    void onFailed();
}
