package unnamed;

import com.iconlib.edit.studio.bean.ColorInfo;

/** Kind 1: puts the colour picked in the dialog back into the colour page. */
public class ColorChangeCallback implements ColorSelectFragment.Listener {
    public final int kind;
    public final ColorSettingFragment fragment;

    public ColorChangeCallback(int kind, ColorSettingFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onColorSelected(ColorInfo colorInfo) {
        fragment.setColor(colorInfo);
    }
}
