package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The icon shape editor: the built-in icon shapes in a grid of four; the shape clicked becomes
 * the selected one and is passed to the listener.
 */
public class ShapeEditView extends FrameLayout {
    public interface Listener {
        void onShapeSelected(AdaptiveIconShape shape);
    }

    public final ArrayList shapes = new ArrayList();
    public int selectedIndex = -1;
    public Listener listener;
    public final RecyclerView list;

    public ShapeEditView(Context context) {
        this(context, null);
    }

    public ShapeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shapes.add(AdaptiveIconShape.CIRCLE);
        shapes.add(AdaptiveIconShape.DEFAULT);
        shapes.add(AdaptiveIconShape.CUT_CORNERS);
        list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 4));
        list.setAdapter(new MultiTypeAdapter2(0, this));
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
