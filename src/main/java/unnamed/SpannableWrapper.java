package unnamed;

import android.text.Spannable;

/** Wraps the text a filter marks; spans set here go onto the wrapped text. */
public class SpannableWrapper {
    public final Spannable spannable;

    public SpannableWrapper(Spannable spannable) {
        this.spannable = spannable;
    }

    public void setSpan(Object what, int start, int end, int flags) {
        spannable.setSpan(what, start, end, flags);
    }

    @Override
    public String toString() {
        return spannable.toString();
    }
}
