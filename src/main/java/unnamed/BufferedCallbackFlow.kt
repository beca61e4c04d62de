package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlin.coroutines.CoroutineContext

/**
 * A flow of what the producer sends from its callbacks (callbackFlow), run in context, with a
 * buffer of capacity values (-2: the default size) and the given overflow policy.
 */
class BufferedCallbackFlow(
    producer: suspend ProducerScope<Any?>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow,
) : Flow<Any?> by callbackFlow(producer).buffer(capacity, onBufferOverflow).flowOn(context)
