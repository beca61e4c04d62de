/*
 * Runs one of two suspending tasks: mode 0 fetches system info from a ComposeWidgetView, any other
 * mode executes arg as a function through the coroutine's ContextServices.
 */
package unnamed

import com.welrovan.cmnwidgetsdk.ComposeWidgetView
import kotlin.coroutines.coroutineContext

class SuspendTaskLambda(val mode: Int, val arg: Any?) {

    suspend fun run() = when (mode) {
        0 -> (arg as ComposeWidgetView).systemInfoProvider.fetch()
        else -> {
            val f = arg as (Any?) -> Any?
            ContextServices.from(coroutineContext).execute(f)
        }
    }
}
