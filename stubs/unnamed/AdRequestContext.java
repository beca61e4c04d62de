// Stand-in for the Google Mobile Ads SDK's ad request context (the code imports it as
// unnamed.AdRequestContext); only passed along with an ad response here.
package unnamed;

public final class AdRequestContext {
}
