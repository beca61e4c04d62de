package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view whose background is a photo the user picked. */
public class PhotoBackgroundView extends FrameLayout {
    public PhotoBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPhotoBackground(Drawable drawable) {
        setBackground(drawable);
    }
}
