/*
 * A LinearLayout subclass with no behaviour of its own; its two constructors serve creation in
 * code and inflation from XML.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The play/next buttons of a music widget. */
public class PlaybackControls extends LinearLayout {
    public PlaybackControls(Context context) {
        super(context);
    }

    public PlaybackControls(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
