package unnamed;

public final class MutableListHelper implements ListFieldAccessor {
    // Replaces an immutable list stored at the given field offset with a larger mutable copy.
    public static GrowableList getMutableList(long offset, Object instance) {
        ads_mobile_sdk.hh3 unsafe = ads_mobile_sdk.ih3.c;
        GrowableList element = (GrowableList) unsafe.f(instance, offset);
        // A new list is made only when this flag is false; otherwise the stored list is returned
        // as it is.
        if (!((ads_mobile_sdk.j) element).a) {
            int capacity = element.size();
            // An empty list gets capacity 10, any other size doubles: 6 elements give capacity 12.
            if (capacity == 0) {
                capacity = 10;
            }
            else {
                capacity *= 2;
            }
            element = element.withCapacity(capacity);
            // Stores the copy back at the same offset so later reads get the grown list.
            unsafe.a(offset, instance, element);
        }

        return element;
    }
}
