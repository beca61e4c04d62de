// Stands in for androidx.databinding.ViewDataBinding of the data binding runtime AAR, which no
// public registry (Maven Central) serves; part of the app's bindings extend it under this name.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A binding base under another name; all the work is in ViewDataBinding. */
public abstract class cr6 extends ViewDataBinding {

    protected cr6(View root, int localFieldCount, BindingComponent bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }

    /** Runs this included binding's pending bindings within its including binding's pass. */
    public final void n0() {
        executeBindingsInternal();
    }
}
