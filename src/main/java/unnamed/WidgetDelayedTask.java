package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * A widget step run after a delay. Kind 0 ends the digital wheel's flip: it sends
 * ACTION_ANIMATION_END with the widget's id to DigitalWheelWidget.
 */
public final class WidgetDelayedTask implements Runnable {
    public static final String ACTION_ANIMATION_END = "com.collection.dalnorio.ACTION_ANIMATION_END";

    private final int appWidgetId;
    private final int kind;
    private final Context context;

    public WidgetDelayedTask(int appWidgetId, int kind, Context context) {
        this.appWidgetId = appWidgetId;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (kind == 0) {
            Intent intent = new Intent(context, DigitalWheelWidget.class);
            intent.setAction(ACTION_ANIMATION_END);
            intent.putExtra("appWidgetId", appWidgetId);
            context.sendBroadcast(intent);
        }
    }
}
