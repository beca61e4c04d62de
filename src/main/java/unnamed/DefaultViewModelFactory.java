/*
 * A stateless singleton factory that ignores the extras, turns the Kotlin class into its Java
 * class and calls that class's no-argument constructor reflectively.
 */
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** Makes a view model through its no-argument constructor. */
public final class DefaultViewModelFactory implements ViewModelFactory {
    public static final DefaultViewModelFactory INSTANCE = new DefaultViewModelFactory();

    private DefaultViewModelFactory() {
    }

    @Override
    public Object create(KClass modelClass, CreationExtras extras) {
        Class<?> cls = JvmClassMappingKt.getJavaClass(modelClass);
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A missing or inaccessible constructor, or one that throws, comes out wrapped in a
            // RuntimeException naming the class.
            throw new RuntimeException("Cannot create an instance of " + cls, e);
        }
    }
}
