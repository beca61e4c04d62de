package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Gives the view model of a class from a store: the one kept under the key when it is of that
 * class, else a new one from the factory, kept under the key.
 */
public class ViewModelProvider {
    private final ViewModelStore mStore;
    private final ViewModelFactory mFactory;
    private final CreationExtras mExtras;

    public ViewModelProvider(ViewModelStore store, ViewModelFactory factory, CreationExtras extras) {
        mStore = store;
        mFactory = factory;
        mExtras = extras;
    }

    public final Object getViewModel(KClass modelClass, String key) {
        Object existing = mStore.get(key);
        if (JvmClassMappingKt.getJavaClass(modelClass).isInstance(existing)) {
            return existing;
        }
        Object created = mFactory.create(modelClass, mExtras);
        mStore.put(key, created);
        return created;
    }
}
