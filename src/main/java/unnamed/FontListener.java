package unnamed;

import android.graphics.Typeface;

/** Told the typeface a font request gave (null when none). */
public interface FontListener {
    void onTypefaceReady(Typeface typeface);
}
