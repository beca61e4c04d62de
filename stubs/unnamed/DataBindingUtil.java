// Stands in for androidx.databinding.DataBindingUtil of the data binding runtime AAR, which no
// public registry (Maven Central) serves; the prime close-ad screen (com.mi.prime, left as it is)
// calls it under this renamed name.
package unnamed;

import android.app.Activity;

import androidx.databinding.ViewDataBinding;

/** DataBindingUtil.setContentView under another name; the work is in androidx.databinding.DataBindingUtil. */
public final class DataBindingUtil {

    private DataBindingUtil() {
    }

    /** Sets layoutId as the activity's content and returns its binding. */
    public static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
        return androidx.databinding.DataBindingUtil.setContentView(activity, layoutId);
    }
}
