package unnamed;

import com.mi.launcher.PagedView;
import com.welrovan.select.view.BaseRecyclerViewScrubber;

/**
 * Turns the scrubber's section into a page: the page holding the section's first app, with
 * itemsPerPage apps on each page, and moves the scrubber's pages there.
 */
public final class ScrubberIndexListener implements IndexChangeListener {
    private final BaseRecyclerViewScrubber scrubber;
    private final int itemsPerPage;

    public ScrubberIndexListener(BaseRecyclerViewScrubber scrubber, int itemsPerPage) {
        this.scrubber = scrubber;
        this.itemsPerPage = itemsPerPage;
    }

    @Override
    public void onIndexChanged(int sectionIndex) {
        if (sectionIndex < 0 || scrubber.sections == null || sectionIndex >= scrubber.sections.length
                || scrubber.sectionPositions == null || itemsPerPage <= 0) {
            return;
        }
        Integer position = scrubber.sectionPositions.get(scrubber.sections[sectionIndex]);
        if (position != null && scrubber.pageHost instanceof PagedView) {
            PagedView pages = (PagedView) scrubber.pageHost;
            int page = position / itemsPerPage;
            if (page < pages.getPageCount() && page != pages.getNextPage()) {
                pages.snapToPage(page);
            }
        }
    }
}
