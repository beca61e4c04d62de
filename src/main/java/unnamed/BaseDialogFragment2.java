/*
 * Abstract cancel listener base that passes null to the CancelHandlerBase constructor.
 */
package unnamed;

import android.content.DialogInterface;

public abstract class BaseDialogFragment2 extends CancelHandlerBase implements DialogInterface.OnCancelListener {
   protected BaseDialogFragment2() {
      super(null);
   }
}
