package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/**
 * A row of a widget editor's option list: its image. A border choice also has the check mark of
 * the chosen one, the border's drawable id and the task loading its picture.
 */
public class WidgetHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;
    public final ImageView image;
    public final ImageView checkMark;
    public int borderId;
    public BorderLoadTask loadTask;

    public WidgetHolder(View itemView, ImageView imageView) {
        super(itemView);
        this.imageView = imageView;
        this.image = imageView;
        this.checkMark = itemView.findViewById(R.id.bg_item_selected);
    }

    public WidgetHolder(View itemView) {
        this(itemView, (ImageView) itemView.findViewById(R.id.bg_item_old));
    }
}
