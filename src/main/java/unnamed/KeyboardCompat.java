package unnamed;

import android.view.View;

/** The keyboard controller of a view; impl does the showing and hiding. */
public class KeyboardCompat {
    public final Object impl;

    public KeyboardCompat(View view) {
        this.impl = new KeyboardImpl(view);
    }
}
