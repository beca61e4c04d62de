// Stand-in for androidx.slice.SliceItem of AndroidX Slice (not served on Maven Central): one item
// of a slice; a(context, intent) fires its action (the obfuscated name the code calls for
// fireAction). The stand-in holds a PendingIntent and sends it.
package androidx.slice;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class SliceItem {
    private final PendingIntent action;

    public SliceItem(PendingIntent action) {
        this.action = action;
    }

    public boolean a(Context context, Intent intent) throws PendingIntent.CanceledException {
        if (action == null) {
            return false;
        }
        action.send(context, 0, intent);
        return true;
    }
}
