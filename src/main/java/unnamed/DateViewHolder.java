/*
 * Looks up the date cell's views once by id and keeps them in fields, so later code does not
 * repeat findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mi.launcher.cool.R;

public final class DateViewHolder {
    public final View root;
    public final TextView dateText;
    public final ImageView squareImage;
    public final ImageView currentDateIcon;
    public final ImageView currentDateView;

    public DateViewHolder(View view) {
        this.root = view;
        // findViewById returns null when the id is absent from this layout, so any field here may
        // be null.
        this.dateText = view.findViewById(R.id.tv_date);
        this.squareImage = view.findViewById(R.id.iv_square);
        ImageView borderView = view.findViewById(R.id.iv_border);
        this.currentDateIcon = view.findViewById(R.id.current_date_iv);
        this.currentDateView = view.findViewById(R.id.current_date);
    }
}
