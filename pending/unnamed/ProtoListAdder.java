/*
 * Reads the list held by the wrapped message and swaps in a resized copy when the condition shown
 * holds. It then passes the caller's list and the message's current list to ProtoListUtils.addAll.
 */
package unnamed;

import java.util.ArrayList;

public final class ProtoListAdder extends ads_mobile_sdk.xs0 {
    public final void copyItemsTo(ArrayList list) {
        b();
        ads_mobile_sdk.eu0 message = (ads_mobile_sdk.eu0) this.b;
        ProtoListView values = ads_mobile_sdk.eu0.p(message);
        // Replace the list with a larger mutable copy when it is not mutable
        if (!((ads_mobile_sdk.j) values).a) {
            ads_mobile_sdk.xj1 longList = (ads_mobile_sdk.xj1) values;
            ads_mobile_sdk.eu0.F(message, longList.a(longList.c * 2));
        }
        ProtoListUtils.addAll(list, ads_mobile_sdk.eu0.p(message));
    }

    public ProtoListAdder(ads_mobile_sdk.zs0 defaultInstance) {
        super(defaultInstance);
    }
}
