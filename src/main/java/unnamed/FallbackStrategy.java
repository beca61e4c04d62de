package unnamed;

/** How bitmaps are decoded before Android 9: software bitmaps only, for releases from minSdk on. */
public final class FallbackStrategy {
    public final int minSdk;
    public final boolean hardwareBitmaps = false;

    public FallbackStrategy(int minSdk) {
        this.minSdk = minSdk;
    }
}
