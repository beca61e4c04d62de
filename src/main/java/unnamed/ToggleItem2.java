/*
 * Shows one boolean of the widget config as a small count stepper and writes the user's choice
 * back: kind 0 edits selectedEnabled, any other kind photoSelected.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.SectionView;

/**
 * An on/off section on the small stepper (0 off, above 0 on). Kind 0: the widget shows the
 * collection (selectedEnabled). Kind 1: the effect is adjusted (photoSelected).
 */
public final class ToggleItem2 extends SectionItem implements SmallIconCountSetListener {
    public final int kind;

    public ToggleItem2(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        IconCountSmallView view = new IconCountSmallView(context, null);
        view.setIconCountSetListener(this);
        return view;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        // A null config leaves the stepper as it was; true shows 1, false shows 0.
        if (config != null) {
            boolean on = kind == 0 ? config.selectedEnabled : config.photoSelected;
            ((IconCountSmallView) sectionView).setIconCount(on ? 1 : 0);
        }
    }

    @Override
    public void onIconCountSet(int count) {
        // Changes made before a config is attached are dropped.
        if (widgetConfig == null) {
            return;
        }
        if (kind == 0) {
            widgetConfig.selectedEnabled = count > 0;
        } else {
            widgetConfig.photoSelected = count > 0;
        }
        // Saved after each change, so a count of 3 and then 0 stores true and then false.
        save();
    }
}
