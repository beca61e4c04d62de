package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Events of the theme store that its pages follow: the list of themes changed (a theme was
 * downloaded or removed), and a theme was applied (its package).
 */
public final class ThemeStateBus {
    public static final MutableLiveData<Object> listChanged = new MutableLiveData<>();
    public static final MutableLiveData<Object> themeApplied = new MutableLiveData<>();

    private ThemeStateBus() {
    }
}
