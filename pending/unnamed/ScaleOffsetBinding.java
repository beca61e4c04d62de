/*
 * Data binding for a panel with a scale number and seekbar plus horizontal and vertical offset
 * labels, numbers and seekbars, nine mapped views in all with the LinearLayout root at index 0.
 * The constructor passes the eight id views to the base holder, marks the binding dirty and
 * requests a rebind; executeBindings binds nothing and only resets the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

// Binding for the icon scale and offset slider panel
public final class ScaleOffsetBinding extends ColorPickerViewHolder {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    public ScaleOffsetBinding(View root) {
        this(root, ViewDataBinding.mapBindings(root, 9, null, sViewsWithIds));
    }

    private ScaleOffsetBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not index order: horizontal number (4),
        // seekbar (5), label (3), then scale seekbar (2) and number (1), then vertical number (7),
        // seekbar (8), label (6).
        super(null, root, (TextView) bindings[4], (AppCompatSeekBar) bindings[5],
                (TextView) bindings[3], (AppCompatSeekBar) bindings[2], (TextView) bindings[1],
                (TextView) bindings[7], (AppCompatSeekBar) bindings[8], (TextView) bindings[6]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scale_number, 1);
        sViewsWithIds.put(R.id.icon_scale_seekbar, 2);
        sViewsWithIds.put(R.id.horizontal_offset_tv, 3);
        sViewsWithIds.put(R.id.horizontal_offset_number, 4);
        sViewsWithIds.put(R.id.horizontal_offset_seekbar, 5);
        sViewsWithIds.put(R.id.vertical_offset_tv, 6);
        sViewsWithIds.put(R.id.vertical_offset_number, 7);
        sViewsWithIds.put(R.id.vertical_offset_seekbar, 8);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return (mDirtyFlags != 0L);
        }
    }
}
