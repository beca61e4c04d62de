/*
 * Returns a CloseableViewModel for a Java or Kotlin class, optionally with a CopyingMap of extras.
 */
package unnamed;

import kotlin.reflect.KClass;

public interface ObjectProvider {

    CloseableViewModel getOrCreate(Class clazz);

    CloseableViewModel getOrCreateForKClass(KClass kclazz, CopyingMap copyingMap);

    CloseableViewModel getOrCreateWithExtras(Class clazz, CopyingMap copyingMap);
}
