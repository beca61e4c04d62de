package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

/** A row of the font chooser: the style's name written in it and the selection mark. */
public final class FontViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameText;
    public final ImageView selectedMark;

    public FontViewHolder(View itemView) {
        super(itemView);
        nameText = itemView.findViewById(R.id.font_name);
        selectedMark = itemView.findViewById(R.id.font_selected);
    }
}
