/*
 * Casts the first argument to Function4 and applies it to the second, while every accepted value
 * goes straight to setResult.
 */
package unnamed;

public final class ApplyOperation extends TransformOperation {
    @Override
    public final Object apply2(Object obj, Object obj2) {
        return ((Function4) obj).apply(obj2);
    }

    @Override
    public final void accept(Object t) {
        setResult(t);
    }

    public ApplyOperation(Result2 result, Object obj) {
        super(result, obj);
    }
}
