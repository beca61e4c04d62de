/*
 * Adapts a WebView provider factory boundary object to the WebViewProviderAdapter interface.
 * Getters that return boundary objects take the raw object from the factory and wrap it, through
 * AdLifecycleHelper.createProxy, as the named boundary interface, so callers receive typed proxies
 * instead of the factory's raw objects. Start-up wraps the config and the listener each in an
 * InvocationBridge before passing them to the factory.
 */
package unnamed;

import android.webkit.WebView;

import androidx.webkit.WebViewStartUpConfig;

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public final class WebViewProviderFactoryAdapter implements WebViewProviderAdapter {
    public final WebViewProviderFactoryBoundaryInterface factory;

    public WebViewProviderFactoryAdapter(WebViewProviderFactoryBoundaryInterface webViewProviderFactoryBoundaryInterface) {
        this.factory = webViewProviderFactoryBoundaryInterface;
    }

    @Override
    public final void initialize(WebViewStartUpConfig webViewStartUpConfig, MenuClosedListener menuClosedListener) {
        // The start-up config goes inside a SelectionListener and the closed listener inside a
        // StartUpCallback. Each is then wrapped in its own InvocationBridge, so the factory
        // receives two bridge objects rather than the androidx types.
        this.factory.startUpWebView(new InvocationBridge(new SelectionListener(webViewStartUpConfig)), new InvocationBridge(new StartUpCallback(menuClosedListener)));
    }

    @Override
    public final String[] getFeatures() {
        // The feature list is returned exactly as the factory reports it, with no wrapping.
        return this.factory.getSupportedFeatures();
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory's provider for this WebView is wrapped as a WebViewProviderBoundaryInterface
        // proxy before it is returned.
        return (WebViewProviderBoundaryInterface) AdLifecycleHelper.createProxy(WebViewProviderBoundaryInterface.class, this.factory.createWebView(webView));
    }

    @Override
    public final ProfileStoreBoundaryInterface getProfileStore() {
        return (ProfileStoreBoundaryInterface) AdLifecycleHelper.createProxy(ProfileStoreBoundaryInterface.class, this.factory.getProfileStore());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) AdLifecycleHelper.createProxy(StaticsBoundaryInterface.class, this.factory.getStatics());
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) AdLifecycleHelper.createProxy(WebkitToCompatConverterBoundaryInterface.class, this.factory.getWebkitToCompatConverter());
    }
}
