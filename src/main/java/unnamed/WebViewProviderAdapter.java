/*
 * Interface to a WebView provider through support-library boundary types. It creates a provider
 * object for a WebView, exposes the profile store, statics and converter objects, returns feature
 * names, and initializes with a start-up config and executor.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewProviderAdapter {
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    ProfileStoreBoundaryInterface getProfileStore();

    StaticsBoundaryInterface getStatics();

    String[] getFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();

    void initialize(WebViewStartUpConfig startUpConfig, MenuClosedListener executor);
}
