/*
 * Cached slice state whose expiry is judged against a wall-clock millisecond deadline.
 */
package unnamed;

import android.content.Context;

import androidx.slice.Slice;

import java.util.ArrayList;

public final class SliceCache {
    public Slice slice;

    public ArrayList items;

    public long createTime;

    public Context context;

    public SliceListener listener;

    public long expiryTime;

    public final boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        // 0 and -1 mean never; otherwise expired only strictly after expiryTime, e.g. 1000 is
        // expired at 1001 but not at 1000.
        boolean result = expiryTime != 0 && expiryTime != -1 && currentTime > expiryTime;
        return result;
    }
}
