/*
 * Wraps an upstream flow so that collection goes through WallpaperLoader.catchErrors. When that
 * returns a Throwable, the action gets the same collector and the error; otherwise collection ends
 * normally.
 */
package unnamed

class CatchingFlow : DataFlow {
    val upstream: DataFlow
    val action: suspend (DataCollector, Throwable) -> Unit

    constructor(upstream: DataFlow, action: suspend (DataCollector, Throwable) -> Unit) {
        this.upstream = upstream
        this.action = action
    }

    override suspend fun collect(collector: DataCollector) {
        val error = WallpaperLoader.catchErrors(upstream, collector) as Throwable?
        if (error != null) {
            action(collector, error)
        }
    }
}
