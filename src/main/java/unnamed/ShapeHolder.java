package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** An island shape choice: its picture and the mark of the chosen one. */
public final class ShapeHolder extends RecyclerView.ViewHolder {
    public final ImageView icon;
    public final ImageView selectedMark;

    public ShapeHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.image);
        selectedMark = itemView.findViewById(R.id.check);
    }
}
