/*
 * Quick toggle that shows and cycles the system screen-off timeout. The current setting maps to an
 * index into iconResIds. bind shows that icon and registers the observer on the setting, cycle
 * writes the next preset, and unbind unregisters the observer. bind must run before cycle, which
 * uses the stored image view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.mi.switchwidget.SwitchViewImageView;

public final class ScreenTimeoutToggle extends ActivityHolder {
    public int[] iconResIds;
    public SwitchViewImageView imageView;
    public ContentChangeObserver observer;

    /**
     * Maps the timeout to an index by upper bounds in seconds: up to 10 gives 0, 30 gives 1, 60
     * gives 2, 300 gives 3 and anything above gives 4. A missing setting or a non-positive value
     * gives 5. For example, 45000 ms is 45 s, so index 2.
     */
    public final int getCurrentIndex() {
        int timeout;
        try {
            timeout = Settings.System.getInt(this.context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
        }
        catch (Settings.SettingNotFoundException ex) {
            ex.printStackTrace();
            timeout = -1;
        }
        final int seconds = timeout / 1000;
        if (timeout <= 0) {
            return 5;
        }
        if (seconds <= 10) {
            return 0;
        }
        if (seconds <= 30) {
            return 1;
        }
        if (seconds <= 60) {
            return 2;
        }
        if (seconds <= 300) {
            return 3;
        }
        return 4;
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final void bind(SwitchViewImageView imageView) {
        this.imageView = imageView;
        int currentIndex = this.getCurrentIndex();
        imageView.setImageResource(this.iconResIds[currentIndex]);
        try {
            this.context.getContentResolver().registerContentObserver(Settings.System.getUriFor(Settings.System.SCREEN_OFF_TIMEOUT), true, this.observer);
        }
        catch (Exception ex) {}
    }

    @Override
    public final void unbind() {
        if (this.observer != null) {
            try {
                this.context.getContentResolver().unregisterContentObserver(this.observer);
                this.observer = null;
            }
            catch (Exception ex) {}
        }
    }

    @Override
    public final void cycle() {
        final int[] iconResIds = this.iconResIds;
        if (!this.canModify()) {
            return;
        }
        // The next index wraps at the icon count. Indexes 0 to 4 map to 10, 30, 60, 300 and 600
        // seconds, and any other index maps to -1. With six icons, index 4 steps to 5 and so to
        // -1, and index 5 wraps to 0 and so to 10 seconds.
        final int next = (this.getCurrentIndex() + 1) % iconResIds.length;
        int seconds;
        if (next != 0) {
            if (next != 1) {
                if (next != 2) {
                    if (next != 3) {
                        if (next != 4) {
                            seconds = -1;
                        }
                        else {
                            seconds = 600;
                        }
                    }
                    else {
                        seconds = 300;
                    }
                }
                else {
                    seconds = 60;
                }
            }
            else {
                seconds = 30;
            }
        }
        else {
            seconds = 10;
        }
        final Context context = this.context;
        // On API 23 and up a negative preset is written as 0; presets are stored in milliseconds,
        // e.g. 300 as 300000.
        if (seconds < 0 && Build.VERSION.SDK_INT >= 23) {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0);
        }
        else {
            Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, seconds * 1000);
        }
        // The icon is set only for an index inside the array; state records the new index.
        if (next >= 0 && next < iconResIds.length) {
            this.imageView.setImageResource(iconResIds[next]);
        }
        this.state = next;
    }

    public ScreenTimeoutToggle(final Activity activity) {
        super(activity);
    }
}
