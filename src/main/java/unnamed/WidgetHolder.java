package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a widget editor's option list: its image. */
public class WidgetHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public WidgetHolder(View itemView, ImageView imageView) {
        super(itemView);
        this.imageView = imageView;
    }
}
