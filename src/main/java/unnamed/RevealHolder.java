package unnamed;

import android.view.View;

/** Holds content that is hidden until revealed. */
public class RevealHolder {
    public final View contentView;

    public RevealHolder(View contentView) {
        this.contentView = contentView;
    }
}
