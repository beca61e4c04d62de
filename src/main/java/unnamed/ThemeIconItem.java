package unnamed;

import com.teldarel.edit.lib.bean.IconEditThemeBean;

/** An icon editor style drawn from the pictures of an icon theme; named after the theme. */
public class ThemeIconItem extends IconStyleItem {
    public final IconEditThemeBean theme;

    public ThemeIconItem(IconEditThemeBean theme) {
        super(theme != null ? theme.name : null);
        this.theme = theme;
    }
}
