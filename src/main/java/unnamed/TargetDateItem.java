package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.TargetDateView;

/**
 * The editor section of a count down or count up widget (TargetDateView): the date and the
 * direction chosen are written into the config and saved through widgetConfigDatabase.
 */
public final class TargetDateItem extends SectionItem {
    public ItemDataSource widgetConfigDatabase;

    @Override
    protected SectionView buildView(FragmentActivity context) {
        widgetConfigDatabase = model;
        return new TargetDateView(context, null);
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config == null) {
            return;
        }
        TargetDateView view = (TargetDateView) sectionView;
        // The listener is set before the saved date is shown, so selecting saves from now on.
        view.setTargetSelectedListener(new TargetPair(config, this));
        if (config.tag != null && config.tag.length() >= 8) {
            view.setDate(config.tag);
        } else {
            view.setSelected(config.countDown);
        }
    }
}
