package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * The application's app-list state, shared through {@link AppEntry#sharedState}: {@link #liveState}
 * changes whenever the installed apps were loaded again, so the views that show apps (the
 * free-style widgets) redraw.
 */
public class AppStateHolder {
    public final MutableLiveData<Object> liveState = new MutableLiveData<>();
}
