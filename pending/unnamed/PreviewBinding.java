/*
 * Data binding for a preview card whose layout maps four views: the ConstraintLayout root at index
 * 0, then the container, the preview image and the text view through sViewsWithIds. The
 * constructor hands the image and text to the holder base, clears the root's tag and schedules a
 * first pass. No variables are bound, so that pass only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.launcher.cool.R;

public final class PreviewBinding extends ImageCardViewHolder
{

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public PreviewBinding(View view)
    {
        // 4 is the mapped view count: the root at index 0 plus ids 1 to 3.
        this(view, ViewDataBinding.mapBindings(view, 4, null, sViewsWithIds));
    }

    private PreviewBinding(View view, Object bindings[])
    {
        super(null, view, (ShapeableImageView)bindings[2], (TextView)bindings[3]);
        ShapeableImageView preview = (ShapeableImageView)bindings[2];
        RelativeLayout container = (RelativeLayout)bindings[1];
        mDirtyFlags = -1L;
        ((ConstraintLayout)bindings[0]).setTag(null);
        setRootTag(view);
        synchronized (this) {
            // Flag 1 makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings()
    {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    static 
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.preview_tv, 3);
    }
}
