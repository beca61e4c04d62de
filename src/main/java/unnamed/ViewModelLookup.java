package unnamed;

import kotlin.reflect.KClass;

/**
 * Finds a screen's view model under its key in the screen's store, making it with the factory
 * (and a copy of the extras) the first time.
 */
public class ViewModelLookup {
    private final ViewModelStore store;
    private final ObjectProvider factory;
    private final CreationExtras extras;

    public ViewModelLookup(ViewModelStore store, ObjectProvider factory, CreationExtras extras) {
        this.store = store;
        this.factory = factory;
        this.extras = extras;
    }

    public CloseableViewModel get(KClass modelClass, String key) {
        Object existing = store.get(key);
        Class<?> type = kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass);
        if (type.isInstance(existing)) {
            return (CloseableViewModel) existing;
        }
        CopyingMap copy = new CopyingMap(0);
        if (extras != null) {
            copy.map.putAll(extras.map);
        }
        CloseableViewModel model = factory.getOrCreateForKClass(modelClass, copy);
        store.put(key, model);
        return model;
    }
}
