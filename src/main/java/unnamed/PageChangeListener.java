package unnamed;

// Callbacks for page scroll and page selection changes
public interface PageChangeListener extends androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * The interface has no default bodies, so implementations must provide all three callbacks.
     */
    void onPageScrolled(int position, float offset, int offsetPixels);
    void onPageSelected(int position);
    void onPageScrollStateChanged(int state);
}
