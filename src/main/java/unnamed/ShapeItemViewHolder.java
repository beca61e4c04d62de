package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the icon shape list: its views (binding), with the selection mark. */
public class ShapeItemViewHolder extends RecyclerView.ViewHolder {
    public final Binding binding;

    public ShapeItemViewHolder(View itemView, View selectionView) {
        super(itemView);
        this.binding = new Binding(selectionView);
    }

    /** The row's views. */
    public static final class Binding {
        public final View selectionView;

        public Binding(View selectionView) {
            this.selectionView = selectionView;
        }
    }
}
