// Stands in for j$.util.function.Consumer$-CC of Java library desugaring (desugar_jdk_libs),
// which no registry here serves: the holder of Consumer's default methods for desugared code
// (the first commit spells it Consumer$_CC).
package j$.util.function;

import java.util.function.Consumer;

/** Consumer's default methods as static calls. */
public final class Consumer$_CC {
    private Consumer$_CC() {
    }

    /** A consumer that gives each value to first, then to then (Consumer.andThen). */
    public static Consumer $default$andThen(Consumer first, Consumer then) {
        java.util.Objects.requireNonNull(then);
        return value -> {
            first.accept(value);
            then.accept(value);
        };
    }
}
