package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * The binding base (ViewDataBinding) under the name DataBindingImpl extends; the component comes untyped.
 */
public abstract class BindingBase extends ViewDataBinding {
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, (BindingComponent) bindingComponent);
    }
}
