/*
 * Builder whose one setter passes a value's number, and the message cast from the inherited field
 * b, to static helpers of the message class.
 */
package unnamed;

public final class AdsMessageBuilder extends ads_mobile_sdk.xs0 {
    public final void setNumber(ads_mobile_sdk.x5 value) {
        b();
        ads_mobile_sdk.z5 message = (ads_mobile_sdk.z5) this.b;
        message.getClass();
        ads_mobile_sdk.z5.t(value.getNumber(), message);
        // Bit 8 is ORed into the current o(message) result, keeping any bits already set, before
        // it goes back through p.
        ads_mobile_sdk.z5.p(ads_mobile_sdk.z5.o(message) | 8, message);
    }

    public AdsMessageBuilder(ads_mobile_sdk.zs0 defaultInstance) {
        super(defaultInstance);
    }
}
