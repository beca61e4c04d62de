/*
 * Declares four ways to collect ad signals, each returning a Result2: plain, async, or with keys.
 */
package unnamed;

public interface AdSignalSource {

    Result2 collectSignals();

    Result2 collectSignalsAsync();

    Result2 collectSignalsWithKeys(ads_mobile_sdk.ci2 keySelector, byte[] key, byte[] baseKey);

    Result2 collectSignalsWithKey(ads_mobile_sdk.ci2 keySelector, byte[] key);
}
