package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/** The app-wide coroutine scope: lives as long as the app; one failed job does not end the others. */
public final class AppCoroutineScope implements CoroutineScope {
    public static final AppCoroutineScope INSTANCE = new AppCoroutineScope();

    private final CoroutineContext mContext = SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault());

    private AppCoroutineScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return mContext;
    }
}
