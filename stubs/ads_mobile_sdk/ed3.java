// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// ed3: makes s82 builders.
package ads_mobile_sdk;

public final class ed3 {
    private ed3() {
    }

    public static rc3 a() {
        return new rc3();
    }
}
