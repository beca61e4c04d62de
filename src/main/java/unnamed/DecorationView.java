package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/** A list of decorations shown in a recycler view inside container. */
public class DecorationView {
    public final ArrayList<Object> items = new ArrayList<>();
    public final Container container;

    public DecorationView(RecyclerView recyclerView) {
        this.container = new Container(recyclerView);
    }

    /** Holds the recycler view. */
    public static final class Container {
        public final RecyclerView recyclerView;

        public Container(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }
    }
}
