// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// rc3: builds an s82; a sets its cause, e builds it.
package ads_mobile_sdk;

public final class rc3 {
    private Throwable cause;

    public rc3 a(Throwable cause) {
        this.cause = cause;
        return this;
    }

    public s82 e() {
        return new s82(cause);
    }
}
