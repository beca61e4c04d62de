package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.CalendarSectionView;
import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.LaminationSectionView;
import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.ShapeView;

/**
 * Editor sections with a set of options. Kind 0: the calendar section (CalendarSectionView,
 * holding a stepper: 0 hides the calendar, above 0 shows it). Kind 1: the icon shape (ShapeView).
 * Kind 2: the lamination (LaminationSectionView). Options of a customization list extend it with
 * no kind: they belong to a section and say whether they are the one in use.
 */
public class OptionItem extends SectionItem implements SmallIconCountSetListener {
    public final int kind;
    /** The section (tab) an option of a customization list belongs to. */
    public String section;
    /** The view built for this section. */
    public View view;

    public OptionItem(int kind) {
        this.kind = kind;
    }

    protected OptionItem() {
        this(-1);
    }

    /** Whether this option is the one in use; a plain option never is. */
    public boolean isActive(Context context) {
        return false;
    }

    /** The first adapter holder set as a tag on the view or a view below it, or null. */
    public static AdapterHolder findAdapterHolder(View view) {
        if (view == null) {
            return null;
        }
        if (view.getTag() instanceof AdapterHolder) {
            return (AdapterHolder) view.getTag();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdapterHolder holder = findAdapterHolder(group.getChildAt(i));
                if (holder != null) {
                    return holder;
                }
            }
        }
        return null;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        SectionView built;
        if (kind == 1) {
            built = new ShapeView(context, null);
        } else if (kind == 2) {
            built = new LaminationSectionView(context, null);
        } else {
            CalendarSectionView calendar = new CalendarSectionView(context);
            IconCountSmallView stepper = new IconCountSmallView(context, null);
            stepper.setIconCountSetListener(this);
            calendar.addView(stepper);
            built = calendar;
        }
        view = built;
        return built;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        if (config == null) {
            return;
        }
        if (kind == 0) {
            ((IconCountSmallView) ((CalendarSectionView) sectionView).getChildAt(0)).setIconCount(config.calendarEnabled ? 1 : 0);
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
