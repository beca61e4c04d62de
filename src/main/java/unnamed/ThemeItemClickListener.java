/*
 * Callback that receives an int and the theme data of a clicked item.
 */
package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

public interface ThemeItemClickListener {
    void onThemeItemClick(int i, ThemeDataBeans themeDataBeans);
}
