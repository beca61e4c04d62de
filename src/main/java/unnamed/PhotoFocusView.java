package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A photo of a photo widget that can take the focus (to be edited); focusListener is told. */
public class PhotoFocusView extends ImageView {
    /** Told when a photo takes the focus. */
    public interface FocusListener {
        void onPhotoViewFocusedCompat(PhotoFocusView view);
    }

    public FocusListener focusListener;

    public PhotoFocusView(Context context) {
        super(context);
    }

    public PhotoFocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
