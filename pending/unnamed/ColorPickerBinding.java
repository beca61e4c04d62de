/*
 * Data-binding class for a color picker layout. The constructor maps three views from the root (a
 * LinearLayout plus hue and saturation pickers), marks the bindings dirty and asks for a rebind.
 * executeBindings has no expressions to apply, so it only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.android.customization.model.color.ColorPickHueView;
import com.android.customization.model.color.ColorPickSatView;
import com.mi.launcher.cool.R;

public final class ColorPickerBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the mapBindings array: hue_seekbar to 1 and alpha_seekbar to 2,
     * with slot 0 holding the root.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        SparseIntArray ids = new SparseIntArray();
        viewsWithIds = ids;
        ids.put(R.id.hue_seekbar, 1);
        ids.put(R.id.alpha_seekbar, 2);
    }

    public long dirtyFlags;

    public ColorPickerBinding(View view) {
        super(view, 0, null);
        this.dirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(view, 3, null, ColorPickerBinding.viewsWithIds);
        ColorPickSatView satView = (ColorPickSatView) bindings[2];
        ColorPickHueView hueView = (ColorPickHueView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        this.setRootTag(view);
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        ColorPickerBinding.this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags == 0 ? false : true;
        }
    }
}
