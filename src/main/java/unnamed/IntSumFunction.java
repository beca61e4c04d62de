/*
 * BiFunction that adds two Integer arguments and returns the boxed sum.
 */
package unnamed;


import java.util.function.BiFunction;
import java.util.function.Function;

public final class IntSumFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public BiFunction andThen(Function function) {
        return BiFunction.super.andThen(function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object left, Object right) {
        int integer = (Integer) left;
        // The sum wraps on overflow, so Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE, and a
        // null argument throws on unboxing.
        return Integer.valueOf(integer + ((Integer) right).intValue());
    }
}
