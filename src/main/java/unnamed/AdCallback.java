package unnamed;

/** Told when the ad of a slot is closed by the user. */
public interface AdCallback {
    void onAdClosed();
}
