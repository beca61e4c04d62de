package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.SectionView;

import java.util.ArrayList;

/** The editor section that picks the apps a shortcut widget shows (IconView). */
public final class IconItem extends SectionItem {
    public IconView iconView;

    @Override
    protected SectionView buildView(FragmentActivity context) {
        iconView = new IconView(context, null);
        return iconView;
    }

    /** The apps saved in the config replace the view's own choice when there are any. */
    @Override
    public void bind(WidgetConfig2 config) {
        if (config != null && config.extras != null && !config.extras.isEmpty()) {
            iconView.setIcons(new ArrayList<>(config.extras));
        }
    }
}
