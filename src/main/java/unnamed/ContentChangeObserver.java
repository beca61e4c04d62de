/*
 * A ContentObserver whose type picks both the target's class and the reaction to a change. Type 0
 * requeries a cursor adapter, 1 moves a seek bar to the current stream volume, 2 refreshes a
 * screen-timeout icon, and 3 forwards the Uri-carrying callback to a UnitListener. A target that
 * does not match its type fails with ClassCastException when a change arrives.
 */
package unnamed;

import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.widget.ImageView;

import com.mi.switchwidget.util.RingtoneSeekBar;

import kotlin.Unit;

public final class ContentChangeObserver extends ContentObserver {
    public final int type;
    public final Object target;

    /**
     * Handler() binds to the calling thread's Looper, so this overload must run on a thread that
     * has one.
     */
    public ContentChangeObserver(CursorListAdapter cursorAdapter) {
        super(new Handler());
        this.type = 0;
        this.target = cursorAdapter;
    }

    public ContentChangeObserver(Object target, Handler handler, int type) {
        super(handler);
        this.type = type;
        this.target = target;
    }

    @Override
    public boolean deliverSelfNotifications() {
        switch (this.type) {
            case 0:
                // Only type 0 also receives changes it caused itself; the other types keep the
                // platform default.
                return true;
            default:
                return super.deliverSelfNotifications();
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        switch (this.type) {
            case 0:
                BaseCursorAdapter adapter = (CursorListAdapter) this.target;
                // The requery runs only when auto-requery is on and the cursor is open, and
                // dataValid records whether it succeeded.
                if (adapter.autoRequery) {
                    Cursor cursor = adapter.cursor;
                    if (cursor != null && !cursor.isClosed()) {
                        adapter.dataValid = adapter.cursor.requery();
                    }
                }
                return;
            case 1:
                RingtoneSeekBar seekBar = (RingtoneSeekBar) this.target;
                // Reads the volume of stream index 2 and moves the seek bar to it.
                seekBar.seekbar.setProgress(seekBar.mAudioManager.getStreamVolume(2));
                return;
            case 2:
                super.onChange(selfChange);
                ScreenTimeoutToggle toggle = (ScreenTimeoutToggle) this.target;
                int curTimeIndex = toggle.getCurrentIndex();
                ImageView imageView = toggle.imageView;
                if (imageView != null) {
                    // The icon comes from the toggle's current index, so iconResIds needs an entry
                    // for every index getCurrentIndex can return.
                    imageView.setImageResource(toggle.iconResIds[curTimeIndex]);
                    return;
                }
                return;
            default:
                super.onChange(selfChange);
                return;
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        switch (this.type) {
            case 3:
                ((UnitListener) this.target).onEvent(Unit.INSTANCE);
                return;
            default:
                super.onChange(selfChange, uri);
        }
    }
}
