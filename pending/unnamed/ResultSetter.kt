/*
 * A no-argument callback that collects source with the shared NoOpCollector and stores what
 * collect returns in the shared ObjectRef, where the caller reads it after invoking.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ResultSetter(collectResult: Ref.ObjectRef<Any?>, source: UnsafeFlow) : Lambda<Unit>(0), Function0<Unit> {
    val collectResult: Ref.ObjectRef<Any?>
    val source: UnsafeFlow

    init {
        this.collectResult = collectResult
        this.source = source
    }

    override fun invoke() {
        val result = FlowUtils.collect(source, NoOpCollector.instance)
        collectResult.element = result
    }
}
