package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.lib.liveeffect.views.ColorView;
import com.mi.launcher.cool.R;

/**
 * A colour swatch of a colour picker row, with the check mark shown on the selected one, or the
 * colour view of a live effect colour row.
 */
public final class ColorItemHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView swatch;
    public final ImageView checkMark;
    /** The colour view of a live effect colour row. */
    public ColorView colorView;

    public ColorItemHolder(View itemView) {
        super(itemView);
        swatch = itemView.findViewById(R.id.color_swatch);
        checkMark = itemView.findViewById(R.id.color_check);
    }
}
