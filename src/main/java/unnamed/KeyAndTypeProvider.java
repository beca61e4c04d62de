/*
 * Supplies two functions: one named for keys and one named for types.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface KeyAndTypeProvider {
    Function1 getKey();

    Function1 getType();
}
