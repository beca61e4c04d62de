// Stand-in for Facebook Audience Network's com.facebook.ads.AdError (ad SDK, not rebuilt).
package com.facebook.ads;

public final class AdError {
    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

}
