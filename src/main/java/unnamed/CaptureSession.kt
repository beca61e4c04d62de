package unnamed

import android.os.Build
import android.view.View
import android.view.autofill.AutofillId
import android.view.contentcapture.ContentCaptureSession
import androidx.annotation.RequiresApi

/**
 * The content capture session of a view (Android 10 and later): the nodes shown inside the view
 * are reported as virtual children by their semantics id.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class CaptureSession(val view: View, val session: ContentCaptureSession) {
    /** The id the session knows the node by, or null when the view has none. */
    fun getAutofillId(id: Int): AutofillId? {
        val root = view.autofillId ?: return null
        return session.newAutofillId(root, id.toLong())
    }

    /** Tells the session the node now shows text. */
    fun setValue(autofillId: AutofillId, text: String) {
        session.notifyViewTextChanged(autofillId, text)
    }

    /** Tells the session the node appeared. */
    fun notifyAppeared(id: Int) {
        val root = view.autofillId ?: return
        session.notifyViewAppeared(session.newVirtualViewStructure(root, id.toLong()))
    }

    /** Tells the session the nodes are gone. */
    fun notifyDisappeared(ids: LongArray) {
        val root = view.autofillId ?: return
        session.notifyViewsDisappeared(root, ids)
    }
}
