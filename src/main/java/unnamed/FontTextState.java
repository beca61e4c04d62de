package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** The typeface a text view waits for; once it arrives the text is redrawn with it. */
public class FontTextState {
    public final TextView textView;
    public Typeface typeface;

    public FontTextState(TextView textView) {
        this.textView = textView;
    }

    /** Takes the typeface; false when it is the one already in use. */
    public boolean applyTypeface(Typeface typeface) {
        if (typeface == null || typeface == this.typeface) {
            return false;
        }
        this.typeface = typeface;
        return true;
    }

    /** Shows the text in the current typeface; relayout also measures it again. */
    public void refresh(boolean relayout) {
        textView.setTypeface(typeface);
        if (relayout) {
            textView.requestLayout();
        }
        textView.invalidate();
    }
}
