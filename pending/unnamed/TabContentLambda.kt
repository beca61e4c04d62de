/*
 * Emits one layout node for a tab item, then draws selection handles and, in cursor mode, a cursor
 * handle. The node is created when inserting or reused otherwise; its content, composition locals,
 * key hash and modifier are set before end(true) closes it. Handle visibility comes from the
 * source's handle mode, whether its layout is attached, and cursorEnabled.
 */
package unnamed

class TabContentLambda(
    val state: Task2,
    val source: FieldState,
    val cursorEnabled: Boolean,
    val callback: (Any?) -> Any?,
    val theme: FieldValue,
    val style: IndexRange,
    val shape: ShapeStyle,
    val index: Int,
) : Function2<ComposerScope, Int, Unit> {
    override operator fun invoke(
        composer: ComposerScope,
        changed: Int,
    ) {
        // When the low two bits of changed equal 2 and the composer is skipping, the whole body is
        // skipped and nothing is re-emitted.
        if ((changed and 3) == 2 && (composer as ComposerScopeImpl).getSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val localElement = TabItemContent(
                source,
                callback,
                theme,
                style,
                shape,
                index
            )
            val impl = composer as ComposerScopeImpl
            val keyHash = impl.compositeKeyHash
            val localMap = impl.getCurrentCompositionLocalMap()
            val modifier = ModifierMaterializer.materialize(composer, DefaultModifier.instance)
            val localFactory = ComposeKeys.factory

            // This start must come before createNode or useNode and is matched by end(true) below.
            impl.startReplaceableNode()

            if (impl.inserting) {
                impl.createNode(localFactory)
            } else {
                impl.useNode()
            }

            NodeUpdater.set(
                composer,
                localElement,
                ComposeKeys.setContent
            )
            NodeUpdater.set(
                composer,
                localMap,
                ComposeKeys.setLocalMap
            )

            val localSetup = ComposeKeys.setKeyHash

            // The key hash is written only on insertion or when the remembered value differs; for
            // example, a remembered 5 against a current 7 triggers an update.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ComposeHelpers.updateKeyHash(
                    keyHash,
                    impl,
                    keyHash,
                    localSetup
                )
            }

            NodeUpdater.set(
                composer,
                modifier,
                ComposeKeys.setModifier
            )

            var showHandles = true

            impl.end(true)

            // Handles need an active handle mode, an attached layout and an enabled cursor.
            if (source.getHandleMode() == HandleMode.None || source.getLayout() == null || !source.getLayout()!!.isAttached() || !cursorEnabled) {
                showHandles = false
            }

            TabBar.handles(state, showHandles, composer, 0)

            // Each branch opens and closes its own group, so the cursor and non-cursor cases keep
            // separate group keys.
            if (source.getHandleMode() == HandleMode.Cursor && cursorEnabled) {
                impl.startReplaceableGroup(-2032274)
                TabBar.cursorHandle(
                    state,
                    composer,
                    0
                )
                impl.end(false)
            } else {
                impl.startReplaceableGroup(-1955394)
                impl.end(false)
            }
        }
    }
}
