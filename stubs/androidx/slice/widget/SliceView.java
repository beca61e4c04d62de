// Stands in for AndroidX Slice's SliceView (androidx.slice:slice-view, served only on Google's
// Maven), with the field names the program uses: a the list content shown, b the child view that
// shows it, c the long-click listener, d the handler that refreshes it, e the slice metadata,
// A whether a long press is pending and B whether the long press was handled.
package androidx.slice.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.SliceCache;

public class SliceView extends FrameLayout {
    public SliceCache a;
    public final ChildView b;
    public View.OnLongClickListener c;
    public final Handler d = new Handler(Looper.getMainLooper());
    public SliceCache e;
    public boolean A;
    public boolean B;

    public SliceView(Context context) {
        super(context);
        b = new ChildView(context);
        addView(b);
    }

    /** The view that shows the slice's rows. */
    public static class ChildView extends FrameLayout {
        public boolean showLastUpdated;
        public SliceCache content;

        public ChildView(Context context) {
            super(context);
        }

        public void setShowLastUpdated(boolean showLastUpdated) {
            this.showLastUpdated = showLastUpdated;
        }

        public void setSliceContent(SliceCache content) {
            this.content = content;
            requestLayout();
        }
    }
}
