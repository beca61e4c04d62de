package unnamed;

import android.view.View;

/**
 * The binding base (ViewBinding) under the name DataBindingImpl extends; the component comes untyped.
 */
public abstract class BindingBase extends ViewBinding {
    protected BindingBase(View root, int localFieldCount, Object bindingComponent) {
        super(root, localFieldCount, (BindingComponent) bindingComponent);
    }
}
