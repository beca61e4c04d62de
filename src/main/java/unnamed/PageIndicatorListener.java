package unnamed;

import android.view.ViewGroup;

import com.teldarel.edit.lib.IconEditActivity;
import com.teldarel.edit.lib.pagegrid.PageGridLayoutManager;

/** Marks the dot of the icon editor's shape page that shows (one dot per page). */
public final class PageIndicatorListener implements PageGridLayoutManager.PageListener {
    private final IconEditActivity activity;

    public PageIndicatorListener(IconEditActivity activity) {
        this.activity = activity;
    }

    /** The dots are added when the screen is made, one per page of shapes. */
    @Override
    public void onPageSizeChanged(int pageCount) {
    }

    @Override
    public void onPageSelect(int pageIndex) {
        ViewGroup dots = activity.getBinding().pageIndicator;
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == pageIndex);
        }
    }
}
