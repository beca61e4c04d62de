package unnamed;

import android.graphics.Typeface;

/** Told about a downloadable font: the typeface once retrieved, and when the request ended. */
public interface FontCallback {
    void onFontRetrieved(Typeface typeface);

    /** The request ended, with or without a font; nothing to do unless overridden. */
    default void onFontReady() {
    }
}
