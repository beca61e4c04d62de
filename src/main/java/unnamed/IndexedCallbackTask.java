package unnamed;

import androidx.webkit.BlockingStartUpLocation;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import java.util.List;

/**
 * A task posted to the main thread that tells a callback (target) something; kind picks what.
 * Kind 9: WebView was started without the provider's own start-up step, so the start-up callback
 * gets a result that knows no timings (every value null), as the library's fallback gives.
 */
public final class IndexedCallbackTask implements Runnable {
    public final int kind;
    public final Object target;

    public IndexedCallbackTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        if (kind == 9) {
            ((WebViewCompat.WebViewStartUpCallback) target).onSuccess(new UnknownStartUpResult());
        }
    }

    /** A start-up result with no measurements. */
    static final class UnknownStartUpResult implements WebViewStartUpResult {
        @Override
        public Long getTotalTimeInUiThreadMillis() {
            return null;
        }

        @Override
        public Long getMaxTimePerTaskInUiThreadMillis() {
            return null;
        }

        @Override
        public List<BlockingStartUpLocation> getBlockingStartUpLocations() {
            return null;
        }
    }
}
