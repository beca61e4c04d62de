package unnamed;

import org.chromium.net.UrlResponseInfo;

/** A response being delivered: its request and the callback, released once told. */
public class ResponseState {
    public final ReadRequest request;
    public Callback callback;

    public ResponseState(ReadRequest request, Callback callback) {
        this.request = request;
        this.callback = callback;
    }

    public void release() {
        callback = null;
    }

    /** Told when the request succeeded. */
    public interface Callback {
        void onSucceeded(ReadRequest request, UrlResponseInfo info) throws Exception;
    }
}
