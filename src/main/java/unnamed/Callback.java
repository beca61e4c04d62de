package unnamed;

import com.example.search.view.RippleView;

/**
 * Given a text fetched in the background (the hot words of the search screen, for one). A search
 * holder of this kind is also the listener of a ripple of the search bar, told when the ripple
 * ends; by default it does nothing then.
 */
public interface Callback extends OnRippleCompleteListener {
    void back(String str);

    @Override
    default void onComplete(RippleView rippleView) {
    }
}
