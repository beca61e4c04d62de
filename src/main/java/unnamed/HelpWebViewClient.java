package unnamed;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.collection.dalnorio.guide.HelpActivity;

/**
 * The web client of the help pages ({@link HelpActivity}, kind 1): pages open inside the screen's
 * own WebView, and a spinning progress dialog shows while a page loads.
 */
public final class HelpWebViewClient extends WebViewClient {
    private final HelpActivity host;
    /** Which screen uses the client; 1 is the help pages. */
    public final int kind;

    public HelpWebViewClient(HelpActivity host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /** Links stay in the help screen's WebView. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (host.isFinishing()) {
            return;
        }
        if (host.progressDialog == null) {
            host.progressDialog = new ProgressDialog(host);
            host.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            host.progressDialog.setCancelable(true);
        }
        host.progressDialog.show();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (host.progressDialog != null && host.progressDialog.isShowing()) {
            host.progressDialog.dismiss();
        }
    }
}
