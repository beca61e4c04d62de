package androidx.viewpager.widget;

/**
 * The package-private members of ViewPager (viewpager 1.0.0) that the app's copy of the pager's
 * end-of-scroll runnable calls: the app was minified together with the library, so that runnable
 * sits in the app's code. Living in the library's own package (same class loader at runtime),
 * this class reaches them under their real names.
 */
public final class ViewPagerAccess {

    private ViewPagerAccess() {
    }

    /** setScrollState: records the scroll state and tells the page-change listeners. */
    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    /** populate(): lays out the pages around the current item. */
    public static void populate(ViewPager pager) {
        pager.populate();
    }
}
