package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

/** A view that starts its intent when clicked. */
public class IntentLaunchView extends ImageView {
    public Intent intent;

    public IntentLaunchView(Context context) {
        super(context);
    }
}
