/*
 * Single-method callback that receives a context and two boolean flags.
 */
package unnamed;

import android.content.Context;

public interface OptionsCallback {

    void apply(Context context, boolean value, boolean emptyState);
}
