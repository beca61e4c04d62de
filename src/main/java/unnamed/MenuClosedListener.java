package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

/**
 * A callback that holds what it acts on (target) and a kind picking the action; as a widget's
 * menu listener its target is the widget's host view. Kind 16 is a WebView start-up callback
 * handed to the provider: the result it gets (on any thread) is passed on to the app's start-up
 * callback (target) on the main thread.
 */
public final class MenuClosedListener implements WidgetMenuListener, WebViewCompat.WebViewStartUpCallback {
    public final int kind;
    public final Object target;

    public MenuClosedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onMenuClosed() {
    }

    @Override
    public void onSuccess(WebViewStartUpResult result) {
        if (kind == 16) {
            WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) target;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(result));
        }
    }
}
