/*
 * Runs a widget update for one index on the registry's context, to be submitted to an executor.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int index;
    public final AppWidgetRegistry owner;

    public CallableTask(AppWidgetRegistry appWidgetRegistry, int i) {
        this.owner = appWidgetRegistry;
        this.index = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        try {
            AppWidgetRegistry.updateWidget(this.owner.context, this.index);
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
