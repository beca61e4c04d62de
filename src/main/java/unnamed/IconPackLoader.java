package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;

/**
 * Loads the icon pack the user chose (its package is kept in the default preferences under
 * "pref_icon_pack"); callbacks run on handler.
 */
public class IconPackLoader {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Where the pack's icon backs are read from. */
    public IconPackSource source;

    public IconPackLoader(Context context) {
        this.context = context;
    }

    public String getDefaultPackage() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("pref_icon_pack", null);
    }

    /** Loads the pack's resources and tells callback on the handler. */
    public void loadPack(String packageName, PackCallback callback) throws Exception {
        Context packContext = context.createPackageContext(packageName, Context.CONTEXT_IGNORE_SECURITY);
        handler.post(() -> callback.onPackLoaded(packContext));
    }
}
