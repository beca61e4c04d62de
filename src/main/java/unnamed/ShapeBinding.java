package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** The views of the island shape section: the row of shapes. */
public final class ShapeBinding {
    public final RecyclerView shapeView;

    public ShapeBinding(RecyclerView shapeView) {
        this.shapeView = shapeView;
    }
}
