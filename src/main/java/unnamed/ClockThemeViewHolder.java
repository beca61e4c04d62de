package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** A clock face cell: the clock drawn with the face and the mark of the applied face. */
public final class ClockThemeViewHolder extends RecyclerView.ViewHolder {
    public final View clockView;
    public final ImageView appliedIcon;

    public ClockThemeViewHolder(View itemView) {
        super(itemView);
        clockView = itemView;
        appliedIcon = itemView.findViewById(R.id.applied_icon);
    }
}
