// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// m8: one part of the SDK's default configuration (gd3); holds nothing here.
package ads_mobile_sdk;

public final class m8 {
}
