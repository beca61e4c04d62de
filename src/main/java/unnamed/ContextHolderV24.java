package unnamed;

import android.content.Context;

/** The wallpaper holder of API 24 and up, which keeps the application context. */
public class ContextHolderV24 extends ComponentHolder {
    public Context appContext;

    public ContextHolderV24(Context context) {
        super(context);
        this.appContext = context;
    }
}
