// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk;
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// gd3: the SDK's default configuration, made of four parts.
package ads_mobile_sdk;

public final class gd3 {
    public final tm2 a;
    public final ke1 b;
    public final rp2 c;
    public final m8 d;

    public gd3(tm2 a, ke1 b, rp2 c, m8 d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
