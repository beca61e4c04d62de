package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.view.Display;
import android.view.SurfaceControlViewHost;

/** Makes the view host that shows a preview inside another app's surface (Android 11 and later). */
public final class ViewHostCompat {
    private ViewHostCompat() {
    }

    /** Nothing to set up before the first host on current platforms. */
    public static void init() {
    }

    public static SurfaceControlViewHost create(Context context, Display display, IBinder hostToken) {
        return new SurfaceControlViewHost(context, display, hostToken);
    }
}
