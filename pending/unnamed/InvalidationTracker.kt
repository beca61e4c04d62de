@file:Suppress("UNCHECKED_CAST")

package unnamed

import android.content.Intent
import androidx.work.impl.WorkDatabase_Impl
import java.util.concurrent.locks.ReentrantLock

/** Tracks invalidation of the database's tables and notifies the registered observers. */
class InvalidationTracker(
    db: WorkDatabase_Impl,
    shadowTablesMap: LinkedHashMap<String, String>,
    viewTables: LinkedHashMap<String, Set<String>>,
    vararg tableNames: String
) {
    var intent: Intent? = null

    var callback: InvalidationCallback? = null

    val database: WorkDatabase_Impl = db

    val tableNames: Array<String> = tableNames as Array<String>

    val tracker = TableTracker(db, shadowTablesMap, viewTables, this.tableNames,
        db.`getUseTempTrackingTable$room_runtime_release`(), ObserverNotifier(1, this, InvalidationTracker::class.java,
            "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V",
            0, 0
        ))

    val observerMap = LinkedHashMap<TableObserver, ObserverWrapper>()

    val lock = ReentrantLock()

    val refreshRunnable = RefreshTask(this)

    val invalidationRunnable = InvalidationTask(this)

    val sharedCache = TrackedDataContainer(db)

    val syncToken = Any()

    init {
        // The tracker is built before this callback is attached, so it is set here rather than
        // passed in.
        tracker.callback = IndexedCallback(5, this)
    }

    /**
     * Adds an observer. Returns true when the observed tables changed and the triggers need a sync.
     */
    fun addObserver(observer: TableObserver): Boolean {
        val d = observerMap
        val e: TableObserver = observer
        val c: TableTracker = tracker
        // Table names are resolved before the lock is taken, so the lock only guards the map
        // access.
        val trip = c.resolveTableIds(e.tables)
        val wrapper_newIds = trip.first
        val res = trip.second
        val wrapper_target = ObserverWrapper(e, res, wrapper_newIds)
        val wrapper_ret: ObserverWrapper?
        lock.lock()
        try {
            // An observer that is already registered keeps its existing wrapper, so a second add
            // returns false and never changes the observed tables.
            wrapper_ret = if (d.containsKey(e)) d.getValue(e) else d.put(e, wrapper_target)
        } finally {
            lock.unlock()
        }
        // Only a new registration counts its tables. True means the observed set changed and the
        // triggers need a sync.
        if (wrapper_ret == null && c.observedTables.onObserverAdded(res)) {
            return true;
        }
        return false;
    }

    /**
     * Creates a data holder that recomputes its value when one of the given tables changes.
     *
     * @param tableNames The list of tables to observe for changes.
     * @param inTransaction Whether the value is computed inside a transaction.
     */
    fun createFlow(
        tableNames: Array<String>,
        inTransaction: Boolean,
        computeFunction: Function1<Any?, Any?>,
    ): TrackedData {
        // validates the table names
        tracker.resolveTableIds(tableNames)
        val container = sharedCache
        return TrackedData(
            container.database as WorkDatabase_Impl,
            container,
            inTransaction,
            tableNames,
            computeFunction
        )
    }

    /**
     * Removes the provided observer from the observers list.
     */
    fun removeObserver(e: TableObserver): Unit {
        var observer: TableObserver = e
        lock.lock()
        var ret: ObserverWrapper?

        try {
            ret = observerMap.remove(observer)
        } finally {
            lock.unlock()
        }
        // Table counts are lowered only for an observer that was really registered, so removing an
        // unknown observer does nothing.
        if (ret != null) {
            val b = ret.tableIds
            var c: TableTracker = tracker
            if (c.observedTables.onObserverRemoved(b)) {
                // This blocks the calling thread until the trigger sync finishes.
                RefreshUtils.runBlockingTask(TrackerSyncLambda(this, null, 1));
            }
        }
    }

    suspend fun syncTables(): Unit {
        var e: WorkDatabase_Impl = database
        // In compatibility mode, syncing is skipped while the database is not open.
        if (e.`inCompatibilityMode$room_runtime_release`() && !e.isOpenInternal) {
            return;
        }
        var c: TableTracker = tracker
        c.syncTriggers()
    }
}
