package unnamed;

import j$.util.function.BiFunction$_CC;

import java.util.function.BiFunction;
import java.util.function.Function;

public final class IntSumFunction implements BiFunction {
    @Override // java.util.function.BiFunction
    public BiFunction andThen(Function function) {
        return BiFunction$_CC.$default$andThen(this, function);
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object left, Object right) {
        int integer = (Integer) left;
        return Integer.valueOf(integer + ((Integer) right).intValue());
    }
}
