package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** One cell of a theme grid: the preview, the name, and the applied and prime marks. */
public class ThemeViewHolder extends RecyclerView.ViewHolder {
    public TextView themeName;
    public ImageView imageView;
    public ImageView applyIcon;
    public ImageView primeIcon;

    public ThemeViewHolder(View itemView) {
        super(itemView);
    }
}
