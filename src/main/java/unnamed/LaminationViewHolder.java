package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** A lamination choice: its picture and the check mark of the chosen one. */
public final class LaminationViewHolder extends RecyclerView.ViewHolder {
    public final ImageView image;
    public final ImageView checkMark;

    public LaminationViewHolder(View itemView) {
        super(itemView);
        image = itemView.findViewById(R.id.bg_item_old);
        checkMark = itemView.findViewById(R.id.bg_item_selected);
    }
}
