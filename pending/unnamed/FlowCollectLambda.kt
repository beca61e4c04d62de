package unnamed

/**
 * Handles one press: waits for the first down event, then for its release or a timeout.
 */
class FlowCollectLambda(
    val scope: CoroutineOwner,
    val errorHandler: Function3<Any?, Any?, Any?, Any?>,
    val source: GestureConfig,
    val job: PressScope
) {
    suspend fun GestureScope.run(): Unit {
        val tapListener = source.listener as TapListener
        val down = awaitFirstDown()
        // The down is consumed so other handlers do not also treat it as a press start.
        down.consume()
        ReceiverUtils.launch(scope, null, null, ScopeTask(job, null, 8), 3)
        // The press callback runs only when a handler other than noPressHandler was given.
        if (errorHandler !== noPressHandler) {
            ReceiverUtils.launch(scope, null, null, PressCallbackTask(errorHandler, job, down, null, 7), 3)
        }
        var upOrCancel: PointerChange? = null
        try {
            upOrCancel = withTimeout(4611686018427387903L, UpWaitTask(2, null))
            val element = upOrCancel
            // A null result and a real up launch different tasks. Only a real up is consumed here.
            if (element == null) {
                ReceiverUtils.launch(scope, null, null, PressTask(job, null, 2), 3)
            } else {
                element.consume()
                ReceiverUtils.launch(scope, null, null, PressUpTask(job, null, 1), 3)
            }
        } catch (e: GestureTimeoutException) {
            // the press outlasted the timeout: swallow the rest of the gesture
            consumeUntilUp()
            ReceiverUtils.launch(scope, null, null, PressEndTask(job, null, 0), 3)
        }
        // After a timeout, upOrCancel is still null, so onTap fires only for a press released in
        // time.
        val element = upOrCancel
        if (element != null) {
            tapListener.onTap()
        }
    }
}
