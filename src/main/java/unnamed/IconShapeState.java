package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The icon shapes picked in the shape picker (at most maxSelection), its preview, and the
 * switch state of the feature; listener is told when the picks change.
 */
public class IconShapeState {
    /** Takes the new on/off state of the feature. */
    public interface Updater {
        void update(boolean enabled);
    }

    /** Told when the picked shapes change. */
    public interface Listener {
        void onShapesChanged(ArrayList selectedShapes);
    }

    public final View preview;
    public final ArrayList selectedShapes = new ArrayList();
    public int maxSelection = 1;
    public Listener listener;
    public final AtomicReference<Updater> enabledState = new AtomicReference<>();

    public IconShapeState(View preview) {
        this.preview = preview;
    }
}
