/*
 * Builds one settings section by kind: kind 1 is a FunctionView, any other kind an
 * IconCountSmallView stepper. For kind 0 the stepper shows config.alphaIndex on bind, and each
 * count the user sets is written back to the config and saved.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.FunctionView;
import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.SectionView;

/**
 * Kind 0: the adjust level (the icon shape number, on the small stepper). Kind 1: the island's
 * functions (FunctionView, which saves its own switches).
 */
public final class AdjustItem extends SectionItem implements SmallIconCountSetListener {
    public final int kind;

    public AdjustItem(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        if (kind == 1) {
            return new FunctionView(context, null);
        }
        IconCountSmallView view = new IconCountSmallView(context, null);
        // Registering this item makes the stepper call onIconCountSet on each change.
        view.setIconCountSetListener(this);
        return view;
    }

    @Override
    public void bind(WidgetConfig2 config) {
        // The cast relies on buildView having made a stepper for kind 0.
        if (config != null && kind == 0) {
            ((IconCountSmallView) sectionView).setIconCount(config.alphaIndex);
        }
    }

    @Override
    public void onIconCountSet(int count) {
        // With no config bound yet, the new count is dropped and nothing is saved.
        if (widgetConfig != null && kind == 0) {
            widgetConfig.alphaIndex = count;
            save();
        }
    }
}
