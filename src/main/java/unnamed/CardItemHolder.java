package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the search card manager: the card's title and its show/hide toggle. */
public final class CardItemHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView visibilityToggle;

    public CardItemHolder(View itemView) {
        super(itemView);
    }
}
