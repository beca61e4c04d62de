package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/** One dot of the editor's page indicator. */
public final class PageIndicatorHolder extends RecyclerView.ViewHolder {
    public ImageView indicator;

    public PageIndicatorHolder(View itemView) {
        super(itemView);
    }
}
