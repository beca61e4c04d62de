package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * The binding of live_color_gradient_picker_view_layout that the live effect module's mapper
 * makes from the views in the layout's binding slots: the preview (23), the two colour swatches
 * (2, 4), apply and reset (5, 6), the radial panel (9: start, end, radius) and the linear panel
 * (16: angle, start x, start y).
 */
public final class LiveColorGradientPickerViewLayoutBindingImpl extends GradientPickerBinding {

    /** The layout's views are found by their binding tags; none by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long mDirtyFlags = -1L;

    public LiveColorGradientPickerViewLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView preview, ImageView firstColor, ImageView secondColor, TextView startLabel, SeekBar start,
            LinearLayout primaryPanel, TextView apply, TextView endLabel, SeekBar end, TextView radiusLabel,
            SeekBar radius, LinearLayout secondaryPanel, TextView angleLabel, SeekBar angle, TextView reset,
            TextView startXLabel, SeekBar startX, TextView startYLabel, SeekBar startY) {
        super(root, 0, bindingComponent, preview, firstColor, secondColor, start, end, radius, angle, startX, startY,
                apply, reset);
        this.primaryPanel = primaryPanel;
        this.secondaryPanel = secondaryPanel;
    }

    /** Public, as the module's mapper tags the root with this binding itself. */
    @Override
    public void setRootTag(View view) {
        super.setRootTag(view);
    }

    /** Public, as the module's mapper requests the first rebind itself. */
    @Override
    public void requestRebind() {
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
