package unnamed;

/** Told about paging: scroll state, scroll progress and the page that became current. */
public interface PageSelectionListener {
    void onPageScrollStateChanged(int state);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
