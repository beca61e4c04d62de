package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the date format list. */
public final class DateHolder extends RecyclerView.ViewHolder {
    public TextView dateText;

    public DateHolder(View itemView) {
        super(itemView);
    }
}
