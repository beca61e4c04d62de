/*
 * Routes drag events through a tree of nodes. Each node has a firstChild link and a nextSibling
 * link, and dispatchDragLocation also uses nextSibling to hold the target currently under the
 * drag. Location events look up the target at the pointer, send it enter-style calls, and send
 * exit calls to the target that was left. Other events follow nextSibling or firstChild by a fixed
 * preference.
 */
package unnamed

import kotlin.jvm.internal.Ref

class DragTreeNode(val callback: (Any?) -> Any?) : DragNodeBase(), DragTargetProvider, DragTarget {

    var nextSibling: DragTarget? = null
    var firstChild: DragTarget? = null

    override fun clearLinks() {
        firstChild = null
        nextSibling = null
    }

    override fun getNodeKey(): Any? {
        return FeatureCallback.DRAG_NODE_KEY
    }

    /**
     * Prefers nextSibling and falls back to firstChild; returns false when both are null.
     */
    fun dispatchDragStarted(event: DragEventWrapper): Boolean {
        val target = nextSibling
        return if (target == null) {
            val child = firstChild
            if (child != null) (child as DragTreeNode).dispatchDragStarted(event) else false
        } else {
            (target as DragTreeNode).dispatchDragStarted(event)
        }
    }

    /**
     * Unlike the drag-start path, this method tries firstChild first and uses nextSibling only
     * when there is no child.
     */
    fun dispatchDragEnded(event: DragEventWrapper) {
        val child = firstChild
        if (child == null) {
            (nextSibling as DragTreeNode?)?.dispatchDragEnded(event)
        } else {
            (child as DragTreeNode).dispatchDragEnded(event)
        }
    }

    /**
     * Sends the exit to both links, then clears nextSibling, so the next location event starts
     * with no current target.
     */
    fun dispatchDragExited(event: DragEventWrapper) {
        val child = firstChild
        if (child != null) {
            (child as DragTreeNode).dispatchDragExited(event)
        }
        val target = nextSibling
        if (target != null) {
            (target as DragTreeNode).dispatchDragExited(event)
        }
        nextSibling = null
    }

    fun dispatchDragLocation(event: DragEventWrapper) {
        val currentTarget = nextSibling  // remember who's current
        var newTarget: DragTarget? = null

        // Find who is at the drag location
        newTarget = if (currentTarget != null && currentTarget.contains(
                ReceiverUtils.offset(event.event.x, event.event.y)
            )
        ) {
            currentTarget
        } else {
            // The tree lookup finds the target at the drag location, if any.
            run {
                // FindDragTarget fills ref during traversal; if no node matches, ref stays null
                // and no new target is found.
                val ref = Ref.ObjectRef<DragTargetProvider>()
                DragTreeTraversal.forEach(this, FindDragTarget(ref, this, event))
                ref.element as DragTarget?
            }
        }

        // Handle transitions
        when {
            // New target entered, old target gone
            newTarget != null && currentTarget == null -> {
                (newTarget as DragTreeNode).dispatchDragEnded(event)
                newTarget.dispatchDragLocation(event)
                (firstChild as DragTreeNode?)?.dispatchDragExited(event)
            }
            // Old target exiting, no new target
            newTarget == null && currentTarget != null -> {
                firstChild?.let {
                    (it as DragTreeNode).dispatchDragEnded(event)
                    it.dispatchDragLocation(event)
                }
                (currentTarget as DragTreeNode).dispatchDragExited(event)
            }
            // Target changed
            newTarget != currentTarget -> {
                if (newTarget != null) {
                    (newTarget as DragTreeNode).dispatchDragEnded(event)
                    newTarget.dispatchDragLocation(event)
                }
                if (currentTarget != null) {
                    (currentTarget as DragTreeNode).dispatchDragExited(event)
                }
            }
            // Same target, position changed — just update
            newTarget != null -> {
                (newTarget as DragTreeNode).dispatchDragLocation(event)
            }
            // no target: pass on to firstChild
            else -> (firstChild as DragTreeNode?)?.dispatchDragLocation(event)
        }

        nextSibling = newTarget  // remember who's current now
    }

    /**
     * Drop goes to nextSibling if set, otherwise to firstChild, and is dropped silently when both
     * are null.
     */
    fun dispatchDrop(event: DragEventWrapper) {
        val child = nextSibling
        if (child == null) {
            (firstChild as DragTreeNode?)?.dispatchDrop(event)
        } else {
            (child as DragTreeNode).dispatchDrop(event)
        }
    }
}
