// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// s82: the SDK's error for a failed bridge call.
package ads_mobile_sdk;

public final class s82 extends Exception {
    public s82(Throwable cause) {
        super(cause);
    }
}
