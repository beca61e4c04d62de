// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// eq: the environment the SDK runs in; the stand-in is always a production build.
package ads_mobile_sdk;

public final class eq {
    private eq() {
    }

    public static fq a() {
        return fq.PRODUCTION;
    }
}
