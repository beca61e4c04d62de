package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.LaminationSectionView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.ShapeView;

/**
 * Editor sections with a set of options. Kind 0: the calendar shown or not (0 or 1 on the small
 * stepper). Kind 1: the icon shape (ShapeView). Kind 2: the lamination (LaminationSectionView).
 */
public final class OptionItem extends SectionItem implements SmallIconCountSetListener {
    public final int kind;

    public OptionItem(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        if (kind == 1) {
            return new ShapeView(context, null);
        }
        if (kind == 2) {
            return new LaminationSectionView(context, null);
        }
        IconCountSmallView view = new IconCountSmallView(context, null);
        view.setIconCountSetListener(this);
        return view;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config == null) {
            return;
        }
        if (kind == 0) {
            ((IconCountSmallView) sectionView).setIconCount(config.calendarEnabled ? 1 : 0);
        } else if (kind == 2) {
            ((LaminationSectionView) sectionView).setSelectedColorIndex(config.lamination);
        }
    }

    /** Any count above 0 shows the calendar. */
    @Override
    public void onIconCountSet(int count) {
        if (widgetConfig != null && kind == 0) {
            widgetConfig.calendarEnabled = count > 0;
            save();
        }
    }
}
