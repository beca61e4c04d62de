package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * Where the theme screens ask the launcher to put a widget on the home screen: a request posted
 * to applyRequests reaches its observers (the launcher) on the main thread.
 */
public final class WidgetApplyCenter {
    private WidgetApplyCenter() {
    }

    /** Widget-apply requests (WidgetApplyInfo); post may be called from any thread. */
    public static final class Requests extends MutableLiveData<Object> {
        public void post(Object request) {
            postValue(request);
        }
    }

    public static final Requests applyRequests = new Requests();
}
