package unnamed;

import android.content.Context;

import androidx.lifecycle.Observer;

/** Redraws a free-style widget when the app list changed, so its slots show the current apps. */
public final class FreeStyleStateObserver implements Observer<Object> {
    public final FreeStyleWidgetView widget;
    public final Context context;

    public FreeStyleStateObserver(FreeStyleWidgetView widget, Context context) {
        this.widget = widget;
        this.context = context;
    }

    @Override
    public void onChanged(Object state) {
        widget.setWidgetId(widget.widgetId);
    }
}
