/*
 * A suspend function type taking an o41 and an f94 that returns Unit at once.
 */
package unnamed

class UnitSuspendLambda : suspend (o41, f94) -> Unit {
    override suspend fun invoke(
        coroutineScope: o41,
        widgetOffsetInfo: f94
    ) {
        // Intentionally does nothing.
    }
}
