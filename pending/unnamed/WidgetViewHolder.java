package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * content is not set by the constructor and stays null until binding assigns it.
 */
public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public WidgetContent content;

    public WidgetViewHolder(View view) {
        super(view);
    }
}
