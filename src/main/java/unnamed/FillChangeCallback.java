package unnamed;

import com.iconlib.edit.studio.bean.ColorInfo;

/** Kind 5: puts the colour picked in the dialog into the fill of the edited style. */
public class FillChangeCallback implements ColorSelectFragment.Listener {
    public final int kind;
    public final FillSettingFragment fragment;

    public FillChangeCallback(int kind, FillSettingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(ColorInfo colorInfo) {
        fragment.currentStyle().fill = colorInfo;
    }
}
