package unnamed;

/**
 * Hears a pager's page changes: scroll state, scroll position and the selected page.
 */
public abstract class PageCallback {
    public void onPageScrollStateChanged(int state) {
    }
    
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    public void onPageSelected(int position) {
    }
}
