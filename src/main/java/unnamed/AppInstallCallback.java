package unnamed;

/** Told each new state of an install or load it watches. */
public interface AppInstallCallback {
    void onStateChanged(Object state);
}
