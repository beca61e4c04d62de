/*
 * Handles the result of an icon pack request for an IconPackManager and reports to a
 * DelegatingHandler. On success the JSON is saved first, and then either a zip-based pack is
 * applied or the JSON falls back to plain parsing. An error, or any failure in saving or fallback
 * parsing, ends in notifyFailure.
 */
package unnamed;

import android.util.Log;

import com.android.wallpaper.util.IconAdapterBeanV2;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lib.request.PrefUtils;
import com.lib.request.Request;

public final class IconPackCallback implements Request.Companion.NewCallback {
    public final IconPackManager manager;
    public final DelegatingHandler callback;

    public IconPackCallback(IconPackManager iconPackManager, DelegatingHandler delegatingHandler) {
        this.manager = iconPackManager;
        this.callback = delegatingHandler;
    }

    public void onError() {
        Analytics.logger.setTagForAll("IconPackManager");
        DynamicHolder.info();
        this.manager.notifyFailure(this.callback);
    }

    public void onSuccess(String str) {
        IconPackManager iconPackManager = this.manager;
        DelegatingHandler delegatingHandler = this.callback;
        Analytics dynamicHolder = Analytics.logger;
        dynamicHolder.setTagForAll("IconPackManager");
        DynamicHolder.info();
        try {
            // The raw JSON is stored under color_iconpack.json before parsing, so it is kept even
            // when parsing fails.
            PrefUtils.Companion.saveString(iconPackManager.context, "color_iconpack.json", str);
            if (iconPackManager.autoParse) {
                try {
                    Gson gson = iconPackManager.gson;
                    gson.getClass();
                    IconAdapterBeanV2 iconAdapterBeanV2 = (IconAdapterBeanV2) gson.fromJson(str, TypeToken.get(IconAdapterBeanV2.class));
                    // Only a parsed bean with a non-empty zip URL leads to applyIconPack. Null
                    // beans, missing URLs and any exception in this block go to parseFallback, and
                    // so does every response when autoParse is off.
                    if (iconAdapterBeanV2 != null && iconAdapterBeanV2.getZipUrl() != null && !iconAdapterBeanV2.getZipUrl().isEmpty()) {
                        dynamicHolder.setTagForAll("IconPackManager");
                        DynamicHolder.log();
                        IconPackManager.applyIconPack(iconPackManager, iconPackManager.context, str, delegatingHandler);
                        return;
                    }
                } catch (Exception e) {
                    // not a zip based pack, fall through to plain parsing
                }
            }
            iconPackManager.parseFallback(str, delegatingHandler);
        } catch (Exception e2) {
            Log.e("IconPackManager", "Error parsing JSON", e2);
            iconPackManager.notifyFailure(delegatingHandler);
        }
    }
}
