/*
 * Applies a suspend transform to the shared initial value while initialization is still open,
 * doing the read, transform and write between lock() and unlock(). Once initialized.element is
 * true, every call throws IllegalStateException.
 */
package unnamed

import kotlin.jvm.internal.Ref

public class DataUpdater<T : Any> internal constructor(
    private val initDoneMutex: InitLock,
    private val initialized: Ref.BooleanRef,
    private val initData: Ref.ObjectRef<Any?>,
    private val list: DataSink<T>,
) {
    public suspend fun updateData(transform: suspend (t: T) -> T): T {
        initDoneMutex.lock()
        try {
            if (initialized.element) {
                throw IllegalStateException(
                    "InitializerApi.updateData should not be called after initialization is complete."
                )
            }
            val old = initData.element as T
            val new = transform(old)
            // An equal result skips the sink write and keeps the stored value.
            if (new != old) {
                list.write(new)
                initData.element = new
            }
            return initData.element as T
        } finally {
            initDoneMutex.unlock(null)
        }
    }
}
