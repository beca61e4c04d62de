/*
 * Finds the row's three views once, when the binding is made; with no bound variables,
 * executeBindings has nothing to do and hasPendingBindings is always false.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

/** The views of an app chooser row (lib_applist_item_layout): name, icon and check box. */
public class AppListItemBinding extends ViewDataBinding {
    public final TextView appName;
    public final ImageView appIcon;
    public final CheckBox appCheck;

    public AppListItemBinding(View root) {
        // The zero and null tell the base class there are no observed fields and no binding
        // component.
        super(root, 0, null);
        appName = root.findViewById(R.id.app_name);
        appIcon = root.findViewById(R.id.app_icon);
        appCheck = root.findViewById(R.id.app_check);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
