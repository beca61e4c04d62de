package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/** Opens a recommended app's page (a store or web address) from a given place of the app. */
public final class RecommendHelper {
    private RecommendHelper() {
    }

    public static void openRecommend(Context context, String name, Uri uri, String from) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            Log.w("RecommendHelper", "cannot open " + name + " from " + from, e);
        }
    }
}
