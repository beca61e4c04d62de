package unnamed;

/** What happened with ads in this run of the app: whether an interstitial was shown. */
public final class AdSession {
    public static boolean interstitialShown;

    private AdSession() {
    }
}
