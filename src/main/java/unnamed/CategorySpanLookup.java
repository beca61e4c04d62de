package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnorio.lib.base.bean.WidgetCfgBean;

/**
 * Span sizes of a category page. On the six-column grid a small (2x2) style takes half a row and any other style a
 * whole row.
 */
public final class CategorySpanLookup extends GridLayoutManager.SpanSizeLookup {
    public final ViewPagerFragment fragment;

    public CategorySpanLookup(ViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        RecyclerView list = fragment.recyclerView;
        if (list == null || !(list.getAdapter() instanceof WidgetAdapter)) {
            return 6;
        }
        WidgetAdapter adapter = (WidgetAdapter) list.getAdapter();
        if (position < 0 || position >= adapter.getItemCount()) {
            return 6;
        }
        return isSmall((WidgetCfgBean) adapter.items.get(position)) ? 3 : 6;
    }

    /** Small styles: clocks, batteries, games, GIFs, shortcuts, folders and the island. */
    public static boolean isSmall(WidgetCfgBean bean) {
        String category = bean.getCategory();
        return "Clock".equals(category) || "Battery".equals(category) || "Game".equals(category)
                || "GIF".equals(category) || "Shortcut".equals(category) || "SuperFolder".equals(category)
                || "Island".equals(category);
    }
}
