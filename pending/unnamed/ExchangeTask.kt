/*
 * Scheduled task that, when run, passes the value currently in resultRef to the owner's callback
 * and then returns -1.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ExchangeTask(name: String, val owner: TaskOwner, val resultRef: Ref.ObjectRef<ItemValue>) : ScheduledTask(name, true) {

    override fun run(): Long {
        val taskOwner = owner
        taskOwner.callback.onResult(taskOwner, resultRef.element)
        return -1L
    }
}
