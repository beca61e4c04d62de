/*
 * Runs the subclass's SQL statement on a connection for one value, or for each non-null value of
 * an iterable or array, filling parameters through the subclass's bind. Each call prepares the
 * statement once and closes it through use. It returns the sum of the RewardAdCallback.execute
 * results read after each step.
 */
package unnamed

abstract class QueryExecutor {

    abstract fun createQuery(): String

    abstract fun bind(p: DbStatement, value: Any)

    fun handle(h: DbConnection, value: Any?): Int {
        // Null input returns 0 before any statement is prepared.
        if (value == null) return 0

        h.prepare(createQuery()).use { p ->
            bind(p, value)
            p.step()
        }

        return RewardAdCallback.execute(h)
    }

    fun handleMultiple(h: DbConnection, values: Iterable<Any?>?): Int {
        if (values == null) return 0

        var total = 0
        h.prepare(createQuery()).use { p ->
            for (value in values) {
                if (value != null) {
                    bind(p, value)
                    p.step()
                    // Reset lets the one prepared statement be rebound and stepped again for the
                    // next value; null elements are skipped and add nothing.
                    p.reset()
                    total += RewardAdCallback.execute(h)
                }
            }
        }
        return total
    }

    fun handleMultiple(h: DbConnection, values: Array<Any?>?): Int {
        if (values == null) return 0

        var total = 0
        h.prepare(createQuery()).use { p ->
            for (value in values) {
                if (value != null) {
                    bind(p, value)
                    p.step()
                    p.reset()
                    total += RewardAdCallback.execute(h)
                }
            }
        }
        return total
    }
}
