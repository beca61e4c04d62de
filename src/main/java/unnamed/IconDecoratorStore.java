/*
 * Saves a list of icon decorator options as a JSON array string through a ContentResolver update
 * and reports the outcome to a MaskListener. One instance is created lazily from the application
 * context and then reused. The preview flag chooses whether the preview key or the live key is
 * written. Each option becomes a JSON object holding its title, scale, offsets, index and
 * serialized mark resource.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;

import com.android.customization.model.decorator.IconDecOption;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IconDecoratorStore implements ShapeStore {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public static IconDecoratorStore instance;
    public final Context context;
    /**
     * Starts false; it is read once at the start of each save, so changing it mid-save does not
     * affect that save.
     */
    public boolean preview;
    public final ContentResolver resolver;
    public final AppHistoryStore settingsStore;

    public IconDecoratorStore(Context context, ContentResolver contentResolver, AppHistoryStore settingsStoreManager) {
        this.preview = false;
        this.context = context;
        this.resolver = contentResolver;
        this.settingsStore = settingsStoreManager;
    }

    /**
     * The first caller's context decides the instance; contexts passed on later calls are ignored.
     */
    public static IconDecoratorStore getInstance(Context context) {
        if (instance == null) {
            Context applicationContext = context.getApplicationContext();
            ContentResolver contentResolver = applicationContext.getContentResolver();
            applicationContext.getString(R.string.grid_control_metadata_name);
            AppHistoryStore settingsStoreManager = new AppHistoryStore(applicationContext, 11);
            instance = new IconDecoratorStore(applicationContext, contentResolver, settingsStoreManager);
        }
        return instance;
    }

    public final void saveIconDecorators(ArrayList arrayList, MaskListener maskListener) {
        boolean preview = this.preview;
        JSONArray jSONArray = new JSONArray();
        // An empty list writes "[]", which still goes through the update and the listener.
        if (ListUtil.isNotEmpty(arrayList)) {
            // A JSONException ends the loop; objects already added stay in the array, and that
            // partial list is still saved.
            try {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    IconDecOption iconDecOption = (IconDecOption) it.next();
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("dec_name", iconDecOption.decTitle);
                    jSONObject.put("dec_scale", iconDecOption.decScale);
                    jSONObject.put("dec_offsetX", iconDecOption.offsetX);
                    jSONObject.put("dec_offsetY", iconDecOption.offsetY);
                    jSONObject.put("icon_dec_index", iconDecOption.index);
                    jSONObject.put("icon_dec_res", iconDecOption.iconMarkBean.toJson());
                    jSONArray.put(jSONObject);
                }
            } catch (JSONException ignored) {
            }
        }
        ContentValues contentValues = new ContentValues();
        contentValues.put("name", jSONArray.toString());
        AppHistoryStore appHistoryStore = this.settingsStore;
        // Success requires exactly one updated row; zero rows or more than one both call onError
        // with null. The update runs synchronously on the caller's thread.
        if (((Context) appHistoryStore.context).getContentResolver().update(((UriFactory) appHistoryStore.uriFactory).buildUri(preview ? "icon_decorator_name_preview" : "icon_decorator_name"), contentValues, null, null) == 1) {
            maskListener.onSuccess();
        } else {
            maskListener.onError(null);
        }
    }
}
