/*
 * Returns the content capture session of a view, which Android may report as null.
 */
package unnamed;

import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

public abstract class ContentCaptureUtils {

    public static ContentCaptureSession getSession(View view) {
        ContentCaptureSession session = view.getContentCaptureSession();
        return session;
    }
}
