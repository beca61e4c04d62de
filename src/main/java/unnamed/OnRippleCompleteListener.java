package unnamed;

import com.example.search.view.RippleView;

/** Told when a {@link RippleView}'s ripple has run to its end, which is when its click acts. */
public interface OnRippleCompleteListener {
    void onComplete(RippleView rippleView);
}
