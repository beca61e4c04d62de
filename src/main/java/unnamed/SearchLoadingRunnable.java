package unnamed;

import com.example.search.SearchActivity;

/** Shows the loading state of the search screen's hot words (kind 0) while they are fetched. */
public class SearchLoadingRunnable implements Runnable {
    public final SearchActivity activity;
    public final int kind;

    public SearchLoadingRunnable(SearchActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.showHotWordsLoading();
    }
}
