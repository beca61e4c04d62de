package unnamed;

import android.database.ContentObserver;
import android.os.Handler;
import android.os.Looper;

/** Watches a system setting for a switch and runs the switch's refresh when the setting changes. */
public class SettingsObserver extends ContentObserver {
    private final Runnable onChange;

    public SettingsObserver(Runnable onChange) {
        super(new Handler(Looper.getMainLooper()));
        this.onChange = onChange;
    }

    @Override
    public void onChange(boolean selfChange) {
        onChange.run();
    }
}
