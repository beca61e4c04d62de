/*
 * Data binding for a download layout with eight identified views and no bound variables. The
 * constructor maps the views into a 9-slot array: slot 0 is the root ConstraintLayout and slots 1
 * to 8 come from sViewsWithIds. It then marks the binding dirty and requests a rebind.
 * executeBindings has nothing to bind and only clears the dirty flag, which is what
 * hasPendingBindings reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.mi.launcher.cool.R;

public final class FileDownloadBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; the slot numbers must match
     * the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor then narrows it to 1, so the binding counts
     * as dirty until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static  {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvFileName, 2);
        sViewsWithIds.put(R.id.tvFileSize, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.tvProgress, 5);
        sViewsWithIds.put(R.id.layoutButtons, 6);
        sViewsWithIds.put(R.id.btnSecondary, 7);
        sViewsWithIds.put(R.id.btnPrimary, 8);
    }

    public FileDownloadBinding(final View nRoot) {
        super(nRoot, 0, null);
        // Nine slots: the root plus the eight mapped views.
        final Object[] os = ViewDataBinding.mapBindings(nRoot, 9, null, FileDownloadBinding.sViewsWithIds);
        final MaterialButton btnPrimary = (MaterialButton) os[8];
        final MaterialButton btnSecondary = (MaterialButton) os[7];
        final LinearLayout layoutButtons = (LinearLayout) os[6];
        final LinearProgressIndicator progressBar = (LinearProgressIndicator) os[4];
        final TextView tvFileName = (TextView) os[2];
        final TextView tvFileSize = (TextView) os[3];
        final TextView tvProgress = (TextView) os[5];
        final TextView tvTitle = (TextView) os[1];
        ((ConstraintLayout) os[0]).setTag(null);
        setRootTag(nRoot);
        // The flag is changed under the same lock in all three places, so a rebind on another
        // thread cannot be missed.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction until executeBindings has reset the flag to 0.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
}
