// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// do_: the value types of the flag store; i is a JSON object flag.
package ads_mobile_sdk;

public final class do_ {
    public static final do_ i = new do_();

    private do_() {
    }
}
