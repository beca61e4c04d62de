// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// fq: the SDK's build environments.
package ads_mobile_sdk;

public enum fq {
    PRODUCTION
}
