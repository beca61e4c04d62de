// Stand-in for an internal class of the Google Mobile Ads SDK (next-gen, package ads_mobile_sdk,
// obfuscated name kept as the code calls it); the SDK is not rebuilt.
// j41: the content of one ad response.
package ads_mobile_sdk;

import com.google.gson.JsonObject;

import unnamed.AdRequestContext;

public final class j41 {
    public final String adHtml;
    public final AdRequestContext requestContext;
    public final String adBaseUrl;
    public final JsonObject adJson;
    public final String adMid;
    public final boolean hasSlotAdMid;

    public j41(String adHtml, AdRequestContext requestContext, String adBaseUrl, JsonObject adJson, String adMid,
            boolean hasSlotAdMid) {
        this.adHtml = adHtml;
        this.requestContext = requestContext;
        this.adBaseUrl = adBaseUrl;
        this.adJson = adJson;
        this.adMid = adMid;
        this.hasSlotAdMid = hasSlotAdMid;
    }
}
