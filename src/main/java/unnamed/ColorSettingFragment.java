package unnamed;

import androidx.fragment.app.Fragment;

import com.iconlib.edit.studio.bean.ColorInfo;

/** The colour page of the icon editor: the colour being edited. */
public class ColorSettingFragment extends Fragment {
    private ColorInfo color = new ColorInfo();

    public ColorInfo currentColor() {
        return color;
    }

    public void setColor(ColorInfo color) {
        this.color = color;
    }
}
