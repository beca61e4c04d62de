// Stand-in for org.chromium.net.UrlResponseInfo of the Cronet API (not served on Maven Central):
// the response facts a Cronet request hands its callback. The app's code only passes it on.
package org.chromium.net;

public abstract class UrlResponseInfo {
}
