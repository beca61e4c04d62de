package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A list of date names that shows all of them when expanded, else only the first ones. */
public class DateNames {
    public boolean expanded;
    public RecyclerView.Adapter<?> adapter;
}
