/*
 * Adapts a ViewPager2 callback to a PageChangeListener. Each of the three page events is forwarded
 * with its arguments unchanged.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/** Forwards a ViewPager2's page callbacks to a PageChangeListener. */
public final class PageCallbackBridge extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    /**
     * Every override calls this without a check, so it must be non-null before the pager reports
     * any event.
     */
    public final PageChangeListener listener;

    public PageCallbackBridge(int kind, PageChangeListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        listener.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        listener.onPageScrollStateChanged(state);
    }
}
