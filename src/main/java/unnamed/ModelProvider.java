package unnamed;

import kotlin.reflect.KClass;

/** A screen's view models by key (the lookup under the name its wallpaper page uses). */
public final class ModelProvider extends ViewModelLookup {
    public ModelProvider(ViewModelStore store, ObjectProvider factory, CreationExtras extras) {
        super(store, factory, extras);
    }

    public CloseableViewModel getViewModel(KClass modelClass, String key) {
        return get(modelClass, key);
    }
}
