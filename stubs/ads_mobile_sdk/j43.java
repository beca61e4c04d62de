// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// j43: the SDK's timeout levels; a is the level's timeout as a raw kotlin.time.Duration.
package ads_mobile_sdk;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public enum j43 {
    MEDIUM(DurationKt.toDuration(1000L, DurationUnit.MILLISECONDS));

    public final long a;

    j43(long timeout) {
        this.a = timeout;
    }
}
