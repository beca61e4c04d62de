package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Helpers for the flows that follow wallpapers. */
public final class WallpaperLoader {
    private WallpaperLoader() {
    }

    /** The flow with its upstream (the producer) run in context, as flowOn. */
    public static <T> Flow<T> runOn(Flow<T> flow, CoroutineContext context) {
        return FlowKt.flowOn(flow, context);
    }
}
