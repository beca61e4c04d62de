/*
 * Unchecked AndroidRuntimeException that carries a message only, with no cause.
 */
package unnamed;

import android.util.AndroidRuntimeException;

public final class SdkRuntimeException extends AndroidRuntimeException {
    public SdkRuntimeException(String message) {
        super(message);
    }
}
