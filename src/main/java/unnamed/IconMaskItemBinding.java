package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/** The views of an icon mask cell (icon_mask_layout_item): the mask's picture. */
public class IconMaskItemBinding extends ViewDataBinding {
    public final ImageView icon;

    public IconMaskItemBinding(View root) {
        super(root, 0, null);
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
