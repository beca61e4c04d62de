// Stand-in for an ad object of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it). The SDK is not rebuilt and never loads an ad, so no
// such object exists at run time; setting its event callback does nothing.
package ads_mobile_sdk;

public class ug extends cf1 {
}
