// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it). The SDK is not rebuilt and never creates this object,
// so the code's branches that reach it do not run; the members do nothing.
package ads_mobile_sdk;

import android.view.View;

public class ds0 {
    public static void a(ds0 owner, View view) {
    }
}
