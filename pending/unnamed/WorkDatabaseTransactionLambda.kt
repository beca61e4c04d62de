/*
 * Observes a set of tables as a suspending stream. When these table ids gain their first observer,
 * a sync task runs in the database's coroutine context before invalidations are collected and
 * forwarded to the collector. The finally block removes the observer even when collection throws
 * or is cancelled.
 */
package unnamed

import androidx.work.impl.WorkDatabase_Impl
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class WorkDatabaseTransactionLambda(
    val `$watcher`: TableInvalidationTracker,
    val `$tableIds`: IntArray,
    val `$tableNames`: kotlin.Array<kotlin.String>
) : suspend (ResultCollector) -> Unit {
    override suspend fun invoke(p1: ResultCollector) {
        val tracker = `$watcher`
        val tableIds = `$tableIds`
        // The first observer of these tables has the triggers synced before collecting
        if (tracker.observedTableStates.onObserverAdded(tableIds)) {
            val database: WorkDatabase_Impl = tracker.database
            val context: CoroutineContext = DatabaseContexts.coroutineContext(database, false)
            Coroutines.runWithContext(context, SuspendTask(tracker, null, 10))
        }
        try {
            // This is created fresh on each invocation, so every collection starts with no
            // previously seen version.
            val currentVersion = Ref.ObjectRef<kotlin.Any?>()
            tracker.invalidatedTables.collect(InvalidationCollector(currentVersion, p1, `$tableNames`, tableIds))
        } finally {
            tracker.observedTableStates.onObserverRemoved(tableIds)
        }
    }
}
