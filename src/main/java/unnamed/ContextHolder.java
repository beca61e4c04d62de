package unnamed;

import android.content.Context;

/** Holds the context a dialog's actions start screens from. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
