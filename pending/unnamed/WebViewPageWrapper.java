/*
 * Wraps a WebViewPageBoundaryInterface. fromHandler casts a reflective InvocationHandler to that
 * interface through AdLifecycleHelper. It then asks for the object's peer, passing a PeerCreator
 * to build one when none exists.
 */
package unnamed;

import j$.util.Objects;

import java.lang.reflect.InvocationHandler;

import org.chromium.support_lib_boundary.WebViewPageBoundaryInterface;

public final class WebViewPageWrapper {
  private final WebViewPageBoundaryInterface mPageBoundaryInterface;

  public WebViewPageWrapper(WebViewPageBoundaryInterface webViewPageBoundaryInterface) {
    this.mPageBoundaryInterface = webViewPageBoundaryInterface;
  }

  public static void fromHandler(InvocationHandler invocationHandler) {
    WebViewPageBoundaryInterface webViewPageBoundaryInterface =
        (WebViewPageBoundaryInterface)
            AdLifecycleHelper.castToBoundaryInterface(
                WebViewPageBoundaryInterface.class, invocationHandler);
    Object peer =
        webViewPageBoundaryInterface.getOrCreatePeer(new PeerCreator(2, webViewPageBoundaryInterface));
    // Throws NullPointerException if no peer comes back, and the cast below throws
    // ClassCastException if the peer is not a WebViewPageWrapper.
    Objects.requireNonNull(peer);
    // The peer is expected to be a wrapper instance
    WebViewPageWrapper wrapper = (WebViewPageWrapper) peer;
  }
}
