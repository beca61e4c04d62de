/*
 * Saves the chosen icon shapes through a content provider. getInstance lazily builds one shared
 * repository from the application context. saveShapeNames joins the shapes' strings with
 * semicolons and writes them to the name column at a URI chosen by previewMode. The callback gets
 * success only when exactly one row was updated.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.android.customization.model.shape.IconShapeOption;
import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class IconShapeRepository implements ShapeStore {
    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final TypedHolder providerHelper;
    public final Context context;
    public final ContentResolver contentResolver;
    public static IconShapeRepository instance;
    public boolean previewMode = false;

    public IconShapeRepository(Context context, TypedHolder providerHelper, ContentResolver contentResolver) {
        this.providerHelper = providerHelper;
        this.context = context;
        this.contentResolver = contentResolver;
    }

    public static IconShapeRepository getInstance(Context context) {
        // Only the first caller's context is used to build the shared instance; contexts passed on
        // later calls are ignored.
        if (instance == null) {
            Context appContext = context.getApplicationContext();
            appContext.getString(R.string.grid_control_metadata_name);
            TypedHolder providerHelper = new TypedHolder(appContext, 13);
            ContentResolver contentResolver = context.getContentResolver();
            instance = new IconShapeRepository(appContext, providerHelper, contentResolver);
        }
        return instance;
    }

    public final void saveShapeNames(ArrayList shapeList, MaskListener callback) {
        StringBuffer shapeNames = new StringBuffer();

        for(int i = 0; i < shapeList.size(); ++i) {
            shapeNames.append(((IconShapeOption)shapeList.get(i)).shapeString);
            // No separator follows the last entry: shapes "a", "b" and "c" give "a;b;c", and an
            // empty list writes an empty string.
            if (i != shapeList.size() - 1) {
                shapeNames.append(";");
            }
        }

        boolean previewMode = this.previewMode;
        ContentValues values = new ContentValues();
        values.put("name", shapeNames.toString());
        TypedHolder providerHelper = this.providerHelper;
        // The update runs on the resolver of the helper's payload context, not on the
        // contentResolver field.
        ContentResolver contentResolver = ((Context)providerHelper.payload).getContentResolver();
        UriFactory uriFactory = (UriFactory)providerHelper.extra;
        // previewMode picks the preview key, so a preview write goes to a different URI from the
        // saved value.
        String urlType = previewMode ? "icon_shape_name_preview" : "icon_shape_name";
        Uri uri = uriFactory.getUri(urlType);
        int update = contentResolver.update(uri, values, null, null);
        // Any row count other than 1, including 0, calls onError with null.
        if (update == 1) {
            callback.onSuccess();
        } else {
            callback.onError(null);
        }

    }
}
