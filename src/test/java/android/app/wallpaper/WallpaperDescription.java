package android.app.wallpaper;

/**
 * Test-only stand-in for the API 36 platform class of this name. Robolectric 4.18.1's
 * ShadowWallpaperManager names it in methods used only on API 36, and the JVM must resolve it when
 * the shadow is bound; the SDK 35 android-all jar the tests run on does not hold it, so without
 * this class any use of WallpaperManager in a test fails with NoClassDefFoundError.
 */
public final class WallpaperDescription {
    private WallpaperDescription() {
    }
}
