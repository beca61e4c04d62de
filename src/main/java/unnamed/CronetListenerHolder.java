package unnamed;

import org.chromium.net.UrlResponseInfo;

/** Ties a request to the callback the app gave it, until the request ends. */
public class CronetListenerHolder {
    /** The app's callback for the end of a request. */
    public interface Listener {
        void onCanceled(CronetRequest request, UrlResponseInfo info);
    }

    public final CronetRequest request;
    public Listener listener;

    public CronetListenerHolder(CronetRequest request, Listener listener) {
        this.request = request;
        this.listener = listener;
    }

    /** Drops the callback once the request has ended, so it is told nothing more. */
    public void release() {
        listener = null;
    }
}
