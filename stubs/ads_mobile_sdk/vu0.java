// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// vu0: a signal type; getNumber is its protobuf number.
package ads_mobile_sdk;

public interface vu0 {
    int getNumber();
}
