package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The app icons widget: iconCount slots (iconViews) filled with app icons picked at random, and
 * the components of the apps shown (selectedComponents, flattened).
 */
public class AppIconsPanel extends LinearLayout {
    public final int iconCount;
    public final ImageView[] iconViews;
    public final ArrayList<String> selectedComponents = new ArrayList<>();

    public AppIconsPanel(Context context) {
        this(context, null);
    }

    public AppIconsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        iconCount = 4;
        iconViews = new ImageView[iconCount];
        for (int i = 0; i < iconCount; i++) {
            iconViews[i] = new ImageView(context);
            addView(iconViews[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
