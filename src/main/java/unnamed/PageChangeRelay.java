/*
 * Implements the older ViewPager listener by handing each page event, with its arguments
 * unchanged, to the target given at construction.
 */
package unnamed;

import androidx.viewpager.widget.ViewPager;

/** Passes a pager's page changes on to a listener (kind 18: the sort screen's page dots). */
public final class PageChangeRelay implements ViewPager.OnPageChangeListener {
    public final int kind;
    /**
     * Not null-checked, so a null target throws on the first page event.
     */
    private final PageChangeListener mTarget;

    public PageChangeRelay(int kind, PageChangeListener target) {
        this.kind = kind;
        this.mTarget = target;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mTarget.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        mTarget.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mTarget.onPageScrollStateChanged(state);
    }
}
