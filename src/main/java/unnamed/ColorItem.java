package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.customview.SectionView;

/**
 * The editor section that picks a colour (IslandColorView, which saves and broadcasts its own
 * choice). Kind 0 is the decoration, kind 1 the island.
 */
public final class ColorItem extends SectionItem {
    public final int kind;

    public ColorItem(int kind) {
        this.kind = kind;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        return new IslandColorView(context, null);
    }

    @Override
    public void bind(WidgetConfig2 config) {
    }
}
