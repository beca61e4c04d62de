package unnamed;

/** How bitmaps are decoded before Android 9 (software bitmaps), for releases from minSdk on. */
public final class FallbackStrategy {
    public final int minSdk;

    public FallbackStrategy(int minSdk) {
        this.minSdk = minSdk;
    }
}
