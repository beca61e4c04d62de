/*
 * Builds the dialog through the base fragment, then turns off the dim behind its window;
 * subclasses cannot override this.
 */
package unnamed

import android.app.Dialog
import android.os.Bundle

open class DimmedDialogFragment : BaseDialogFragment() {
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.0f)
        return dialog
    }
}
