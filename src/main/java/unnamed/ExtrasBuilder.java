/*
 * A builder contract that takes a data URI, extras and flags, then builds a StateWrapper.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

public interface ExtrasBuilder {
    void setData(Uri uri);

    void setExtras(Bundle extras);

    void setFlags(int flags);

    StateWrapper build();
}
