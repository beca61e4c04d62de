package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** A border choice: its picture (loaded by loadTask), the border's drawable id and the check mark. */
public final class WidgetHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView checkMark;
    public int borderId;
    public BorderLoadTask loadTask;

    public WidgetHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.image);
        checkMark = itemView.findViewById(R.id.check);
    }
}
