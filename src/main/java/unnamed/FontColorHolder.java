package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.mi.launcher.cool.R;

/** A font colour swatch with the check mark shown on the selected colour. */
public final class FontColorHolder extends RecyclerView.ViewHolder {
    public final ShapeableImageView colorImage;
    public final ImageView checkMark;

    public FontColorHolder(View itemView) {
        super(itemView);
        colorImage = itemView.findViewById(R.id.color_swatch);
        checkMark = itemView.findViewById(R.id.color_check);
    }
}
