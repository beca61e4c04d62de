package unnamed;

import kotlin.reflect.KClass;

/** Creates a view model of a class. */
public interface ViewModelFactory {
    Object create(KClass modelClass, CreationExtras extras);
}
