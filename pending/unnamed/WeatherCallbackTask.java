/*
 * Holds two objects whose roles depend on which callback fires. The back method treats them as an
 * update context and a one-element WeatherData array. The onComplete method treats them as a
 * holder and the completion source to remove from its set. The single-argument constructor pairs a
 * given source with a new IndexedCallback(9).
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.weather.widget.WeatherData;

public final class WeatherCallbackTask implements Listener, CompletionCallback, OnCompleteListener
{
    public final Object x;
    public final Object y;
    
    public WeatherCallbackTask(final CallbackSource source) {
        final IndexedCallback callback = new IndexedCallback(9);
        this.y = source;
        this.x = callback;
    }
    
    public WeatherCallbackTask(final Object x, final Object y) {
        this.x = x;
        this.y = y;
    }
    
    @Override
    public void back(final String tag) {
        final WeatherUpdateContext update = (WeatherUpdateContext)this.x;
        final Context context = update.context;
        final WeatherData weatherData = ((WeatherData[])this.y)[0];
        // With a null first element nothing is stored and the widget is not redrawn.
        if (weatherData != null) {
            WeatherWidgetState.update(weatherData, context);
            AppWidgetRegistry.updateWidget(context, update.widget);
        }
    }
    
    @Override
    public void onComplete(final Task task) {
        ((CallbackHolder)this.x).completionSources.remove((TaskCompletionSource)this.y);
    }
}
