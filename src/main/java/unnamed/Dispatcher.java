package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.welrovan.lib.theme.ThemeInstalledView;

/**
 * A small callback of several kinds, picked by {@link #kind}:
 * <ul>
 * <li>9: holds a value ({@link #value}); the shared {@link #instance} holds the device's
 * {@link Priority}.</li>
 * <li>17: run when the side menu's pages are built: posts the menu's refresh
 * ({@code DispatchRunnable7} kind 24) to the main thread.</li>
 * <li>25: run when a theme's wallpaper is set: the theme list dismisses its progress and
 * refreshes.</li>
 * </ul>
 */
public class Dispatcher implements Runnable {
    /** The device performance holder (kind 9), made on first use. */
    public static Dispatcher instance;

    public final int kind;
    public final Object target;
    public Object value;

    public Dispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** A value holder with no target. */
    public Dispatcher(int kind, byte unused) {
        this(kind, (Object) null);
    }

    @Override
    public void run() {
        switch (kind) {
            case 17:
                new Handler(Looper.getMainLooper()).post(new DispatchRunnable7(24, this));
                break;
            case 25:
                ThemeInstalledView.onThemeApplied((ThemeInstalledView) target);
                break;
            default:
                break;
        }
    }
}
