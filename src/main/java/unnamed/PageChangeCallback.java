package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import com.android.wallpaper.widget.PageIndicator;
import com.collection.dalnorio.CollectionActivity;

/**
 * Follows the page shown. For the collection (kind 0) the date above the pager becomes the page's
 * date. For a paged icon grid it moves that grid's page indicator.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final CollectionActivity activity;
    public final Object section;
    public final int position;
    public final PageIndicator indicator;

    public PageChangeCallback(int kind, CollectionActivity activity) {
        this.kind = kind;
        this.activity = activity;
        this.section = null;
        this.position = -1;
        this.indicator = null;
    }

    public PageChangeCallback(Object section, int position, PageIndicator indicator) {
        this.kind = 1;
        this.activity = null;
        this.section = section;
        this.position = position;
        this.indicator = indicator;
    }

    @Override
    public void onPageSelected(int page) {
        if (activity != null) {
            if (page >= 0 && page < CollectionData.dates.size()) {
                activity.dateSelector.setText(CollectionData.dates.get(page));
            }
        } else if (indicator != null) {
            indicator.setLocation(page);
        }
    }
}
