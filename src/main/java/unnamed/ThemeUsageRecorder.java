package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The theme just applied by the installed tab (its ThemeDataBeans): the launcher observes it
 * (Launcher$6) and applies the theme's folder presets and names.
 */
public final class ThemeUsageRecorder {
    public static final MutableLiveData<Object> applied = new MutableLiveData<>();

    private ThemeUsageRecorder() {
    }

    public static void record(com.welrovan.lib.theme.beans.ThemeDataBeans beans) {
        applied.postValue(beans);
    }
}
