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
    /** The context the preview was made in (snapshots are saved with it). */
    public final Context hostContext;
    /** Where a snapshot to share is recorded; null when the preview is not shared. */
    public ShareInfo shareInfo;

    public PreviewLayout(Context context) {
        super(context);
        hostContext = context;
    }

    public PreviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
    }

    public void performAction(int actionId, String label) {
        if (actionListener != null) {
            actionListener.onAction(actionId, label);
        }
    }
}
