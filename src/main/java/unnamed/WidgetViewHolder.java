package unnamed;

import com.collection.dalnorio.widgets.WidgetWrapView;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * widgetView is not set by the constructor and stays null until binding assigns it.
 */
public final class WidgetViewHolder extends RecyclerView.ViewHolder {
    public WidgetWrapView widgetView;

    public WidgetViewHolder(View view) {
        super(view);
    }
}
