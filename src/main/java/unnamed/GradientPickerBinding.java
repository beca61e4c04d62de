package unnamed;

import android.view.View;

/** The binding of the gradient picker layout (live_color_gradient_picker_view_layout). */
public abstract class GradientPickerBinding extends BaseDataBinding {
    protected GradientPickerBinding(View root, int localFieldCount, BindingComponent bindingComponent) {
        super(root, localFieldCount, bindingComponent);
    }
}
