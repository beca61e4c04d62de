/*
 * Appends the getNumber results of values to an int list held by the message in field b, and build
 * wraps that list in a d91. Both add methods run b() first. If the list's flag a is false, they
 * then replace the list through yw.p with intList.a(c * 2) before appending.
 */
package unnamed;

import java.util.ArrayList;

public final class NumberListBuilder extends ads_mobile_sdk.xs0 {

    /**
     * Appends a value to the list.
     *
     * @param value The value to append.
     */
    public final void addValue(ads_mobile_sdk.ww value) {
        b();
        ads_mobile_sdk.yw message = (ads_mobile_sdk.yw) this.b;
        message.getClass();
        ProtoIntList list = ads_mobile_sdk.yw.o(message);
        if (!((ads_mobile_sdk.j) list).a) {
            ads_mobile_sdk.y81 intList = (ads_mobile_sdk.y81) list;
            ads_mobile_sdk.yw.p(message, intList.a(intList.c * 2));
        }
        ProtoIntList currentList = ads_mobile_sdk.yw.o(message);
        int number = value.getNumber();
        ((ads_mobile_sdk.y81) currentList).b(number);
    }

    /**
     * Appends all of the specified values to the list.
     *
     * @param values The values to append.
     */
    public final void addAllValues(ArrayList values) {
        b();
        ads_mobile_sdk.yw message = (ads_mobile_sdk.yw) this.b;
        ProtoIntList list = ads_mobile_sdk.yw.o(message);
        if (!((ads_mobile_sdk.j) list).a) {
            ads_mobile_sdk.y81 intList = (ads_mobile_sdk.y81) list;
            ads_mobile_sdk.yw.p(message, intList.a(intList.c * 2));
        }
        for (ads_mobile_sdk.ww value : (ArrayList<ads_mobile_sdk.ww>) values) {
            // The list is read again through yw.o on every pass, because the earlier yw.p call may
            // have put a different list into the message.
            ProtoIntList currentList = ads_mobile_sdk.yw.o(message);
            int number = value.getNumber();
            ((ads_mobile_sdk.y81) currentList).b(number);
        }
    }

    /**
     * @return The resulting list.
     */
    public final ads_mobile_sdk.d91 build() {
        // build does not call b(), so it wraps whatever list the last add left in the message.
        ads_mobile_sdk.yw message = (ads_mobile_sdk.yw) this.b;
        message.getClass();
        return new ads_mobile_sdk.d91(ads_mobile_sdk.yw.o(message), ads_mobile_sdk.yw.O());
    }

    public NumberListBuilder(ads_mobile_sdk.zs0 defaultInstance) {
        super(defaultInstance);
    }
}
