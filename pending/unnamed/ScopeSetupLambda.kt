/*
 * If the field state is active, starts the session's service with the config, listener, callback
 * and IME handler, then stores the new InputSession in both the holder and the field state. Both
 * paths return DisposableResult(1).
 */
package unnamed

import kotlin.jvm.internal.Ref

internal class ScopeSetupLambda(
    private val stateHolder: InputFieldState,
    private val session: SessionHolder,
    private val config: InputValue,
    private val listener: ValueListener,
) : Function1<Any?, DisposableResult> {
    override fun invoke(ignored: Any?): DisposableResult {
        val state = stateHolder
        // An inactive state skips the service start and leaves both session slots untouched.
        if (!state.isActive()) return DisposableResult(1)

        val input = state.processor
        val offsetMap = state.onValueChange
        val imeController = state.onImeAction
        // The callback receives this ref before the session exists, and its element stays null
        // until the new session is assigned below.
        val capture = Ref.ObjectRef<InputSession>()
        val callback = ObjectRefCallback(input, offsetMap, capture)

        val holder = session
        val request = holder.service
        request.start(config, listener, callback, imeController)
        val newSession = InputSession(holder, request)
        // The new session is stored in the holder first, then in the callback's ref, then in the
        // field state.
        holder.currentSession.set(newSession)
        capture.element = newSession
        state.inputSession = newSession
        return DisposableResult(1)
    }
}
