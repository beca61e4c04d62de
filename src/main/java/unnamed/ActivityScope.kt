package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/**
 * The coroutine scope of a screen: work launched in it runs on the main thread by default and
 * is cancelled when the screen is destroyed.
 */
class ActivityScope(owner: LifecycleOwner) : CoroutineOwner {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    init {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                coroutineContext.cancel()
            }
        })
    }
}

/** A scope that lives as long as this screen. */
fun LifecycleOwner.createScope(): ActivityScope = ActivityScope(this)
