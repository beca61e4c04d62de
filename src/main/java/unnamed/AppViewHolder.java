package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** An app chooser row and its binding. */
public final class AppViewHolder extends RecyclerView.ViewHolder {
    public AppListItemBinding binding;

    public AppViewHolder(View itemView) {
        super(itemView);
    }
}
