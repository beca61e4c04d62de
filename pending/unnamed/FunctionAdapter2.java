/*
 * Single Function class whose selector, fixed at construction, picks one of five static
 * conversions. Selectors 0, 1 and 3 cast the input to Throwable, 2 casts it to Boolean, and any
 * other value passes it on uncast.
 */
package unnamed;

public final class FunctionAdapter2 implements Function {
    public final int selector;

    public FunctionAdapter2(final int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(final Object o) {
        final int selectorId = this.selector;
        switch (selectorId) {
            case 0:
                return ads_mobile_sdk.fh2.b((Throwable) o);
            case 1:
                return ads_mobile_sdk.i03.a((Throwable) o);
            case 2:
                return ads_mobile_sdk.i03.b((Boolean) o);
            case 3:
                return ads_mobile_sdk.m03.a((Throwable) o);
            default:
                return ads_mobile_sdk.sh3.a(o);
        }
    }
}
