/*
 * A function reference that forwards a drag event and rectangle to SelectionController.c, using
 * its bound receiver as the controller.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class SelectionDragHandler(i: Int, o: Any?, c: Class<*>, s: String, s1: String, i1: Int) : FunctionReferenceImpl(i, o, c, s, s1, i1), (DragEvent, FloatRect) -> Any? {
    override fun invoke(p1: DragEvent, p2: FloatRect): Any? {
        return SelectionController.c(receiver as SelectionController, p1, p2)
    }
}
