/*
 * Tracks pending work only through dirtyFlags: any nonzero value reports pending bindings, and
 * executeBindings binds nothing but clears the flags.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * An implementation of a layout with an expression that uses the data binding.
 */
public final class DataBindingImpl extends ViewDataBinding {

    public static final int VERSION = 0;
    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        // Reads under the same lock that executeBindings uses to clear the flags.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public DataBindingImpl(View view, int localFieldCount, Object bindingComponent) {
        super(view, localFieldCount, bindingComponent);

    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
