package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
    /** Every shape offered, in order; the first one is the default shape. */
    public final ArrayList shapeOptions = new ArrayList();
    /** Where the picks are saved on every change. */
    public IconShapeRepository shapeStore;
    /** The section title showing how many shapes are picked out of maxSelection (may be null). */
    public TextView titleView;
    /** The second list of the same options, redrawn when a pick replaces the whole selection. */
    public RecyclerView.Adapter otherAdapter;
    public Listener listener;
    public final AtomicReference<Updater> enabledState = new AtomicReference<>();

    public IconShapeState(View preview) {
        this.preview = preview;
    }
}
