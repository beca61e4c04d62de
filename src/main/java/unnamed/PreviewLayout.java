package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A preview whose buttons trigger actions: performAction tells the action listener which action
 * (id and label) was chosen; selectedPosition is the position of the last one run.
 */
public class PreviewLayout extends FrameLayout {
    public interface ActionListener {
        void onAction(int actionId, String label);
    }

    public ActionListener actionListener;
    public int selectedPosition = -1;

    public PreviewLayout(Context context) {
        super(context);
    }

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void performAction(int actionId, String label) {
        if (actionListener != null) {
            actionListener.onAction(actionId, label);
        }
    }
}
