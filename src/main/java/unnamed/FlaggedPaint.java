/*
 * A Paint subclass that passes the given flags straight to Paint.
 */
package unnamed;

import android.graphics.Paint;

public final class FlaggedPaint extends Paint {
    public FlaggedPaint(int flags) {
        super(flags);
    }
}
