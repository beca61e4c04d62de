package unnamed;

import com.mi.launcher.cool.R;

import java.util.HashMap;

/** The live effect module's binding layouts by their root tag, for its DataBinderMapperImpl.getLayoutId. */
public final class LayoutIdLookup {

    public static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
        sKeys.put("layout/live_color_gradient_picker_view_layout_0", R.layout.live_color_gradient_picker_view_layout);
        sKeys.put("layout/live_color_view_item_0", R.layout.live_color_view_item);
    }

    private LayoutIdLookup() {
    }
}
