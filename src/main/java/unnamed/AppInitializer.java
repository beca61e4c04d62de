package unnamed;

import android.content.Context;

/** Keeps the application context for helpers that run before any activity exists. */
public final class AppInitializer {
    private static Context sContext;

    private AppInitializer() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The context given to {@link #init}, null before. */
    public static Context getContext() {
        return sContext;
    }
}
