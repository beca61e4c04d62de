package unnamed;

/** Observes every finished request of the HTTP engine. */
public interface RequestObserver {
    void onRequestFinished(RequestFinishedInfo info);
}
