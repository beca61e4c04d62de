// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it). The SDK is not rebuilt and never creates this object,
// so the code's branches that reach it do not run; the members do nothing.
package ads_mobile_sdk;

public class fh2 {
    public void c() {
    }
}
