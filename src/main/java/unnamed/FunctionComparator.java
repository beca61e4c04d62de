/*
 * Comparator that delegates to a two-argument Kotlin function; the function must return a Number,
 * whose int value becomes the comparison result.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class FunctionComparator implements Comparator {
    public final Function2 function;

    public FunctionComparator(final Function2 function) {
        this.function = function;
    }

    @Override
    public final int compare(final Object o, final Object o2) {
        return ((Number)this.function.invoke(o, o2)).intValue();
    }
}
