/*
 * Concrete final subclass of ads_mobile_sdk.sm that adds no behavior of its own. Its constructor
 * passes all sixteen arguments, including the timeout in milliseconds and the retry count, to the
 * superclass unchanged and in the same order.
 */
package unnamed;

public final class AdsSdkLoaderImpl extends ads_mobile_sdk.sm {
    public AdsSdkLoaderImpl(AdsSdkComponent component, ads_mobile_sdk.c70 runtime, ads_mobile_sdk.jk3 store, CoroutineOwner coroutineOwner, ads_mobile_sdk.vy0 dispatchers, ads_mobile_sdk.oi options, ads_mobile_sdk.gd3 state, AdsSdkConfig config, ads_mobile_sdk.dr2 tracker, long timeoutMillis, int retryCount, ads_mobile_sdk.a2 request, ads_mobile_sdk.gv clock, ads_mobile_sdk.px2 logger, String adUnitId, ads_mobile_sdk.sb2 listener) {
        super(component, runtime, store, coroutineOwner, dispatchers, options, state, config, tracker, timeoutMillis, retryCount, request, clock, logger, adUnitId, listener);
    }
}
