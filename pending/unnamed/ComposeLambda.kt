/*
 * Adapts two ways of composing a slot layout to a function of (composer, flags). The private mode
 * field picks the path: mode 0 passes every stored value to the owner's render, and mode 1 casts
 * the stored values to typed slots and calls SlotLayouts.layout, unless the flags and the composer
 * allow skipping.
 */
package unnamed

class ComposeLambda private constructor(
    val mode: Int,
    val changed: Int,
    val owner: SlotOwner,
    val state: Any?,
    val content: Any?,
    val body: Any?,
    val slot: Any?,
    val footer: Any?
) : Function2<UiComposer, Int, Unit> {

    constructor(
        changed: Int,
        owner: SlotOwner,
        state: SlotOwner,
        content: Function2<*, *, *>,
        body: Function2<*, *, *>,
        slot: PaddingSpec,
        footer: Function2<*, *, *>
    ) : this(1, changed, owner, state, content, body, slot, footer)

    constructor(
        owner: SlotOwner,
        state: Any?,
        content: Any?,
        body: Any?,
        slot: Any?,
        footer: Any?,
        changed: Int
    ) : this(0, changed, owner, state, content, body, slot, footer)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: UiComposer, flags: Int) {
        // Example: in mode 1 with flags 6, flags and 3 gives 2, so a composer that is skipping
        // jumps to its group end and nothing is laid out.
        when (mode) {
            // The low bit is set on the updated changed mask before rendering.
            0 -> owner.render(state, content, body, slot, footer, scope, ChangedFlags.update(changed) or 1)
            else -> if ((flags and 3) == 2 && (scope as UiComposerImpl).isSkipping()) {
                (scope as UiComposerImpl).skipToGroupEnd()
            } else {
                SlotLayouts.layout(
                    changed,
                    owner,
                    state as SlotOwner,
                    content as Function2<UiComposer, Int, Unit>,
                    body as Function2<UiComposer, Int, Unit>,
                    slot as PaddingSpec,
                    footer as Function2<UiComposer, Int, Unit>,
                    scope,
                    0
                )
            }
        }
    }
}
