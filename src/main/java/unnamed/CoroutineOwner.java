package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Something that owns a coroutine scope (an activity, a repository); work launched in it ends with it. */
public interface CoroutineOwner extends CoroutineScope {
}
