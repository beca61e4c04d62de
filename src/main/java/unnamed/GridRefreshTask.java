package unnamed;

import com.mi.switchwidget.util.DraggableGridView;

/** Refreshes a switch grid after a drag ends. */
public class GridRefreshTask {
    public final DraggableGridView gridView;

    public GridRefreshTask(DraggableGridView gridView) {
        this.gridView = gridView;
    }
}
