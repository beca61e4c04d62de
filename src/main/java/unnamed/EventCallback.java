package unnamed;

/** Told each event of an ad. */
public interface EventCallback {
    void onAdEvent(AdEvent adEvent);
}
