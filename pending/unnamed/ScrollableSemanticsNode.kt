/*
 * Publishes a lazy list's scroll semantics. applySemantics marks a traversal group and sets
 * forward scroll, the axis range for the orientation, an optional backward action, scroll-to-index
 * and collection info. launch builds the range and backward action and runs from init, so the
 * lateinit range is set before applySemantics reads it.
 */
package unnamed

class ScrollableSemanticsNode(
    var scrollableProvider: Function0<Boolean>,
    var scrollState: LazySemanticsState,
    var orientation: Orientation,
    var reverseScrolling: Boolean
) : ModifierNodeBase(), SemanticsModifier {

    lateinit var scrollAxisRange: ScrollAxisRange
    var backwardScrollAction: ScrollAction? = null
    val forwardScrollAction: ScrollAction = ScrollAction(this, 0)

    init {
        launch()
    }

    override val shouldAutoInvalidate: Boolean
        get() = false

    override val shouldMergeDescendantSemantics: Boolean
        get() = false

    override val shouldClearDescendantSemantics: Boolean
        get() = false

    fun launch() {
        scrollAxisRange = ScrollAxisRange(ValueLambda(7, this), RangeLambda(9, this))

        // The backward action exists only when reverseScrolling is true; otherwise it stays null
        // and no backward entry is set.
        backwardScrollAction = if (reverseScrolling) {
            ScrollAction(this, 1)
        } else {
            null
        }
    }

    override fun applySemantics(receiver: SemanticsPropertyReceiver) {
        receiver.set(SemanticsProps.traversalGroup, true)
        receiver.set(SemanticsProps.forwardScroll, forwardScrollAction)

        if (orientation == Orientation.Vertical) {
            receiver.set(SemanticsProps.verticalScrollRange, scrollAxisRange)
        } else {
            receiver.set(SemanticsProps.horizontalScrollRange, scrollAxisRange)
        }
        backwardScrollAction?.let {
            receiver.set(SemanticsActions.backwardScroll, AccessibilityAction(null, it))
        }

        val scrollLambda = ScrollLambda(10, this)
        receiver.set(SemanticsActions.scrollToIndex, AccessibilityAction(null, ActionLambda(14, scrollLambda)))

        // Collection info is requested from scrollState again on every applySemantics call.
        val collectionInfo = scrollState.collectionInfo()
        receiver.set(SemanticsProps.collectionInfo, collectionInfo)
    }
}
