/*
 * Sorts theme beans by their file modification time, newest first.
 */
package unnamed;

import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.util.Comparator;

/** Orders themes; mode 4: the most recently changed (downloaded) first. */
public final class ThemeBeanComparator implements Comparator<Object> {
    public final int mode;

    public ThemeBeanComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object a, Object b) {
        // The arguments are swapped so that larger timestamps sort first, e.g. 200 before 100;
        // values that are not ThemeDataBeans throw ClassCastException.
        return Long.compare(((ThemeDataBeans) b).mThemeFileLastModified, ((ThemeDataBeans) a).mThemeFileLastModified);
    }
}
