/*
 * Loads the store's theme catalogue on a background thread and publishes it through onlineThemes.
 * The fetched text, or the cached copy when fetching throws, goes to parse, which builds one
 * zip-theme bean per named entry.
 */
package unnamed;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.welrovan.lib.theme.KKStoreTabHostActivity;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.config.ThemeConfigService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;

/**
 * The theme tab's data: the store's online themes, read from its catalogue ("themes": name,
 * previews, zip address, prime mark). An empty or failed catalogue gives an empty list.
 */
public class ThemeViewModel extends ThemeOnlineViewModel {
    /**
     * Set with postValue from the loader thread; it stays unset until the first load ends.
     */
    public final MutableLiveData<ArrayList<ThemeDataBeans>> onlineThemes = new MutableLiveData<>();

    public ThemeViewModel() {
    }

    /** Reads the catalogue in the background (version: the one the store has seen). */
    public void loadThemeConfig(Context context, int version) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            // Stays empty when both the fetch and the cache fail, so observers still get a list.
            ArrayList<ThemeDataBeans> themes = new ArrayList<>();
            try {
                // A null or empty reply parses to an empty list without throwing, so the cache is
                // not tried in that case.
                String json = ThemeConfigService.fetchConfig(app);
                themes = parse(json);
            } catch (Exception e) {
                try {
                    themes = parse(ThemeConfigService.getConfigFromCache(app));
                } catch (Exception ignored) {
                }
            }
            onlineThemes.postValue(themes);
        }, "theme-catalogue").start();
    }

    /**
     * Example: an entry with theme_name "Ocean" and two previews gives mImgUrl as the first
     * absolute preview URL; entries lacking theme_name are skipped.
     */
    static ArrayList<ThemeDataBeans> parse(String json) throws Exception {
        ArrayList<ThemeDataBeans> themes = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return themes;
        }
        // Escaped slashes become plain ones in the raw text before parsing.
        JSONArray array = new JSONObject(json.replace("\\/", "/")).optJSONArray("themes");
        if (array == null) {
            return themes;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null || obj.optString("theme_name").isEmpty()) {
                continue;
            }
            ThemeDataBeans bean = new ThemeDataBeans();
            bean.mThemeName = obj.optString("theme_name");
            bean.mThemePackageName = "com.welrovan.theme." + bean.mThemeName;
            bean.mImgFilePath = KKStoreTabHostActivity.getThemeDir();
            JSONArray previews = obj.optJSONArray("theme_preview");
            if (previews != null) {
                for (int j = 0; j < previews.length(); j++) {
                    bean.mThemePreview.add(BitmapUtils.toAbsoluteUrl(previews.optString(j)));
                }
            }
            if (!bean.mThemePreview.isEmpty()) {
                bean.mImgUrl = bean.mThemePreview.get(0);
            }
            bean.mImgZipUrl = BitmapUtils.toAbsoluteUrl(obj.optString("zip_url"));
            // Only prime_tag 1 marks prime; a missing tag reads as 0.
            bean.primeFlag = obj.optInt("prime_tag") == 1;
            bean.mIsZipTheme = true;
            // The path is the theme directory and the name joined as they stand; the modified time
            // is kept only when that folder exists.
            File dir = new File(bean.mImgFilePath + bean.mThemeName);
            if (dir.exists()) {
                bean.mThemeFileLastModified = dir.lastModified();
            }
            themes.add(bean);
        }
        return themes;
    }
}
