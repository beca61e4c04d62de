package androidx.appcompat.widget;

/**
 * SearchView's package-private updateFocusedState (appcompat 1.3.1), which the app's copy of the
 * view's drawable-state runnable calls: the app was minified together with the library, so that
 * runnable sits in the app's code. Living in the library's own package (same class loader at
 * runtime), this class reaches it under its real name.
 */
public final class SearchViewAccess {

    private SearchViewAccess() {
    }

    /** Sets the search plate's and submit area's drawable states from the query's focus. */
    public static void updateFocusedState(SearchView searchView) {
        searchView.updateFocusedState();
    }
}
