package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.PermissionView;
import com.collection.dalnorio.customview.SectionView;

/** The editor section that switches the island on with the permissions it needs (PermissionView). */
public final class PermissionItem extends SectionItem {
    @Override
    protected SectionView buildView(FragmentActivity context) {
        return new PermissionView(context, null);
    }

    @Override
    public void bind(WidgetConfig2 config) {
    }
}
