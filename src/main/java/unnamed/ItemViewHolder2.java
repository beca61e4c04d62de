/*
 * Holder grouping a title, subtitle, icon and checkable text view for one item.
 */
package unnamed;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder2 {
    public TextView titleView;
    public TextView subtitleView;
    public ImageView iconView;
    public CheckedTextView checkView;
}
