package unnamed

import android.os.Build

/**
 * Keeps the content capture session told about the text a screen shows: slots hold each node's
 * properties as last reported (by id), lastSemantics the root's; pending is set while a report
 * is due. Inactive (no session) it reports nothing.
 */
class AutofillNode(val owner: LayoutOwner, var contentCapture: CaptureSession?) {
    val slots = HashMap<Int, Any?>()
    var lastSemantics: SemanticsValue? = null
    var pending = false

    fun isActive(): Boolean = contentCapture != null

    /** The tree's nodes as they are now. */
    fun snapshot(): SemanticsSnapshot = SemanticsSnapshot(owner.semanticsOwner.nodes())

    /** Tells the session about the nodes reported before that the tree no longer has. */
    fun compareSubtree(root: TextNode?, last: SemanticsValue?) {
        val capture = contentCapture ?: return
        if (Build.VERSION.SDK_INT < 29) return
        val now = owner.semanticsOwner.nodes()
        val gone = slots.keys.filter { it !in now }.map { it.toLong() }.toLongArray()
        if (gone.isNotEmpty()) {
            capture.notifyDisappeared(gone)
        }
    }

    /** Tells the session about the nodes the tree has that were not reported before. */
    fun reportSubtree(root: TextNode?, last: SemanticsValue?) {
        val capture = contentCapture ?: return
        if (Build.VERSION.SDK_INT < 29) return
        for (id in owner.semanticsOwner.nodes().keys) {
            if (id !in slots) {
                capture.notifyAppeared(id)
            }
        }
    }
}
