package unnamed;

import android.view.ViewGroup;

/** Something with a measured size and the layout params to give the view that shows it. */
public interface SizeSource {
    int getWidth();

    int getHeight();

    ViewGroup.LayoutParams getLayoutParams();
}
