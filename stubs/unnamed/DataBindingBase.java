// Stands in for androidx.databinding.ViewDataBinding of the data binding runtime AAR, which no
// public registry (Maven Central) serves; part of the app's bindings extend it under this name.
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A binding base under another name; all the work is in ViewDataBinding. */
public abstract class DataBindingBase extends ViewDataBinding {

    protected DataBindingBase(View root, int localFieldCount, BindingComponentProvider bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
