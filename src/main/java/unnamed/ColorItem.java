package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.IslandColorView;
import com.collection.dalnorio.customview.SectionView;

/**
 * The editor section that picks a colour (IslandColorView, which saves and broadcasts its own
 * choice). Kind 0 is the decoration, kind 1 the island. As an entry of a picture effect's
 * colour list it carries a type and its colours instead.
 */
public final class ColorItem extends SectionItem {
    public final int kind;
    /** A colour entry of a picture effect: 0 one colour, 1 a gradient, 3 and 4 "more" buttons. */
    public int type;
    public int[] colors;

    public ColorItem(int kind) {
        this.kind = kind;
    }

    /** A colour entry of a picture effect's colour list. */
    public ColorItem(int type, int[] colors) {
        this(-1);
        this.type = type;
        this.colors = colors;
    }

    @Override
    protected SectionView buildView(FragmentActivity context) {
        return new IslandColorView(context, null);
    }

    @Override
    public void bind(WidgetConfig2 config) {
    }
}
