package unnamed;

import com.example.search.SearchActivity;

/** Shows on the search screen what was loaded: kind 0 the hot words, kind 1 the top sites. */
public class SearchResultRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchResultRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.showHotWords();
        } else {
            activity.showTopSites();
        }
    }
}
