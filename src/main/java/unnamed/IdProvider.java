package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** This install's id: made once at random and kept in the app's settings. */
public final class IdProvider {
    /** The id read last, null until fetched. */
    public static volatile String cachedId;

    /** The id of this install. */
    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }

    private IdProvider() {
    }

    public static synchronized Info fetch(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("install_id", Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        return new Info(id);
    }
}
