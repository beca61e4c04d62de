package unnamed;

import android.content.Context;

/** Whatever hosts a widget or a task and lends it the context to start screens and read storage with. */
public interface ContextHost {
    Context getHostContext();
}
