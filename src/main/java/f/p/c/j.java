package f.p.c;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null-check helpers under the short name the theme store's Java files call
 * (kotlin.jvm.internal.Intrinsics); each method hands over to the Kotlin runtime.
 */
public final class j {
    private j() {
    }

    /** A parameter that must not be null. */
    public static void e(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /** A value that must not be null. */
    public static void c(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** The result of an expression that must not be null. */
    public static void d(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** String concatenation as Kotlin's string templates do it. */
    public static String i(String prefix, Object value) {
        return prefix + value;
    }

    /** A lateinit property read before it was set. */
    public static void k(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
