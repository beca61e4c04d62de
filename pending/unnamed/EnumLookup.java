/*
 * Looks a number up through w1.a().get and returns any non-null hit; on null it throws a checked
 * Exception whose message holds EnumLookup's class name and the number.
 */
package unnamed;

public final class EnumLookup {

    public static ads_mobile_sdk.w1 forNumber(int number) throws Exception {
        ads_mobile_sdk.w1 value = (ads_mobile_sdk.w1) ads_mobile_sdk.w1.a().get(number);
        if (value != null) {
            return value;
        }
        StringBuilder message = new StringBuilder("Invalid value for enum ");
        message.append(EnumLookup.class.getName());
        message.append(": ");
        message.append(number);
        throw new Exception(message.toString());
    }
}
