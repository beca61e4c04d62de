/*
 * A binding for one menu row that finds its title and icon views by id once; with nothing to bind,
 * no work is ever pending.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/** The views of an icon edit menu entry (lib_icon_edit_item_layout): its title and icon. */
public class IconEditItemBinding extends ViewDataBinding {
    public final TextView title;
    public final ImageView icon;

    public IconEditItemBinding(View root) {
        // Unlike the editor screen's binding, this one sets no root tag.
        super(root, 0, null);
        this.title = root.findViewById(R.id.title);
        this.icon = root.findViewById(R.id.icon);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
