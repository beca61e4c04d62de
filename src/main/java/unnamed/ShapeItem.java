package unnamed;

import androidx.fragment.app.FragmentActivity;

import com.collection.dalnorio.customview.SectionView;
import com.collection.dalnorio.customview.ShapeView;

/** The editor section that picks the island's shape (ShapeView, which saves its own choice). */
public final class ShapeItem extends SectionItem {
    @Override
    protected SectionView buildView(FragmentActivity context) {
        return new ShapeView(context, null);
    }

    @Override
    public void bind(WidgetConfig2 config) {
    }
}
