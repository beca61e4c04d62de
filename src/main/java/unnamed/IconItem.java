package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconView;
import com.collection.dalnorio.customview.SectionView;

import java.util.ArrayList;

/** The editor section that picks the apps a shortcut widget shows (IconView). */
public final class IconItem extends SectionItem {
    public IconView iconView;
    /** The section's view (the IconView), whose context opens the app chooser. */
    public android.view.View view;

    @Override
    protected SectionView buildView(FragmentActivity context) {
        iconView = new IconView(context, null);
        iconView.setIconSetListener(new IconSetReceiver(widgetConfig, this));
        view = iconView;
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
