package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.ColorInfo;

/** The fill page of the icon editor: the style being edited and its fill colour. */
public class FillSettingFragment extends Fragment {
    /** The edited style. */
    public static class Style {
        public ColorInfo fill = new ColorInfo();
    }

    private final Style style = new Style();

    public Style currentStyle() {
        return style;
    }
}
