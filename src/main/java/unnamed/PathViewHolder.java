/*
 * RecyclerView holder whose pathView field the constructor leaves null until something assigns it.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.iconlib.edit.studio.views.PathView;

public final class PathViewHolder extends RecyclerView.ViewHolder {

    public PathView pathView;

    public PathViewHolder(View view) {
        super(view);
    }
}
