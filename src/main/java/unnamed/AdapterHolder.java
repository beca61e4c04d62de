package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the adapter of an option list; prepare rebuilds its data before it is redrawn. */
public class AdapterHolder {
    public RecyclerView.Adapter adapter;
    public Runnable rebuild;

    public AdapterHolder(RecyclerView.Adapter adapter, Runnable rebuild) {
        this.adapter = adapter;
        this.rebuild = rebuild;
    }

    public void prepare() {
        if (rebuild != null) {
            rebuild.run();
        }
    }
}
