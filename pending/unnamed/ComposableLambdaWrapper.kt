/*
 * Acts as a two-argument function whose behaviour is chosen by kind. Kinds 0 and 2 emit one layout
 * node into the composer with a measure policy, modifier and child content. Kind 1 converts two
 * RectF values before handing them to a RectPairHandler, 3 shows a ContentModel, 4 forwards a
 * packed offset, 5 starts a scroll job, and any other kind stores node coordinates. The meaning of
 * arg and of both parameters depends on kind, so a caller must pass the types that its kind casts
 * to.
 */
package unnamed

import android.graphics.RectF

import androidx.compose.foundation.layout.HorizontalAlignElement

import kotlin.jvm.internal.Lambda

class ComposableLambdaWrapper : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    val kind: Int
    val arg: Any?

    constructor(i: Int, obj: Any?) : super(2) {
        this.kind = i
        this.arg = obj
    }

    /**
     * Fixes kind to 3 and ignores i.
     */
    constructor(content: ContentModel, i: Int) : this(3, content)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val emptyModifier = BaseModifier
        when (kind) {
            0 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                // Skipping happens only when the low two bits of changed equal 2 and the composer
                // is also skipping. For example, changed 2 while skipping jumps to the group end,
                // while changed 0 always emits the node.
                if ((changed and 3) != 2 || !(composer as UiComposerImpl).isSkipping()) {
                    val sizedModifier = androidx.compose.foundation.layout.a.e(emptyModifier, LayoutValues.defaultValue)
                    val horizontal = Alignments.horizontal
                    val alignedModifier = sizedModifier.then(HorizontalAlignElement(horizontal))
                    val function = arg as Function2<Any?, Any?, Any?>
                    val measurePolicy = BoxPolicies.measurePolicy(Alignments.boxDefault, false)
                    val impl = composer as UiComposerImpl
                    val compoundKey = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, alignedModifier)
                    val factory = NodeSetters.nodeFactory
                    // startReusableNode opens the group that endGroup(true) closes; inside it a
                    // new node is created while inserting, and the existing one is reused
                    // otherwise.
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                    val setCompoundKey = NodeSetters.setCompoundKey
                    // The compound key is written only on first insertion or when the remembered
                    // value differs from it.
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        CompositeKeyUpdater.update(compoundKey, impl, compoundKey, setCompoundKey)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // Child content runs after the node's measure policy, locals, key and modifier
                    // are set, so it composes inside this node.
                    function.invoke(composer, 0)
                    impl.endGroup(true)
                } else {
                    (composer as UiComposerImpl).skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val rect = p1 as RectF
                val rect2 = p2 as RectF
                return (arg as RectPairHandler).handle(UiHelpers.fromRectF(rect), UiHelpers.fromRectF(rect2))
            }
            2 -> {
                val composer = p1 as UiComposer
                val changed = (p2 as Number).toInt()
                // Same skip rule as kind 0, written with the condition inverted.
                if ((changed and 3) == 2 && (composer as UiComposerImpl).isSkipping()) {
                    (composer as UiComposerImpl).skipToGroupEnd()
                } else {
                    val vertical = Alignments.vertical
                    val function = arg as Function3<Any?, Any?, Any?, Any?>
                    val measurePolicy = RowPolicies.measurePolicy(Arrangements.horizontal, vertical, composer, 54)
                    val impl = composer as UiComposerImpl
                    val compoundKey = impl.compoundKey
                    val locals = impl.currentLocals()
                    val materialized = ComposedModifiers.materialize(composer, emptyModifier)
                    val factory = NodeSetters.nodeFactory
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    NodeUpdater.update(composer, measurePolicy, NodeSetters.setMeasurePolicy)
                    NodeUpdater.update(composer, locals, NodeSetters.setLocals)
                    val setCompoundKey = NodeSetters.setCompoundKey
                    if (impl.inserting || impl.rememberedValue() != compoundKey) {
                        CompositeKeyUpdater.update(compoundKey, impl, compoundKey, setCompoundKey)
                    }
                    NodeUpdater.update(composer, materialized, NodeSetters.setModifier)
                    // Content receives RowContentScope as its receiver.
                    function.invoke(RowContentScope, composer, 6)
                    impl.endGroup(true)
                }
                return Unit
            }
            3 -> {
                val composer = p1 as UiComposer
                (p2 as Number).toInt()
                // The incoming changed value is read and dropped; fixed flags from RecomposeFlags
                // are passed instead.
                UiHelpers.showContent(arg as ContentModel, composer, RecomposeFlags.updateChanged(7))
                return Unit
            }
            4 -> {
                val packed = (p2 as OffsetBox).packed
                (arg as PositionListener).onPosition(packed)
                return Unit
            }
            5 -> {
                val floatValue = (p1 as Number).toFloat()
                val floatValue2 = (p2 as Number).toFloat()
                val node = arg as ScrollableNode
                val scope = node.coroutineScope()
                // Returns true as soon as the job is launched in the node's coroutine scope,
                // without waiting for the scroll to finish.
                CoroutineLauncher.launch(scope, null, null, ScrollByJob(node, floatValue, floatValue2, null), 3)
                return true
            }
            else -> {
                // Only p2 is used here; p1 is ignored.
                val coordinates = p2 as NodeCoordinates
                (arg as LayoutHolder).state().coordinates = coordinates
                return Unit
            }
        }
    }
}
