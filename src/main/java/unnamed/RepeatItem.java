/*
 * Links a small icon-count stepper to the widget config: bind shows config.offsetY as the count,
 * and each count the stepper reports is stored there and saved.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.SectionView;

/** How often a countdown event repeats (0 never), on the small stepper; saved as "event_repeat". */
public final class RepeatItem extends SectionItem implements SmallIconCountSetListener {
    @Override
    protected SectionView buildView(FragmentActivity context) {
        IconCountSmallView view = new IconCountSmallView(context, null);
        view.setIconCountSetListener(this);
        return view;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config != null) {
            ((IconCountSmallView) sectionView).setIconCount(config.offsetY);
        }
    }

    @Override
    public void onIconCountSet(int count) {
        if (widgetConfig != null) {
            // Negative counts are clamped, so a count of -1 is stored as 0 before save() persists
            // it.
            widgetConfig.offsetY = Math.max(0, count);
            save();
        }
    }
}
