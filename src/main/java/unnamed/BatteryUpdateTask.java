package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The coroutine body that refreshes a battery widget after a level change: it shows whether the
 * device charges, read from the sticky battery broadcast.
 */
public final class BatteryUpdateTask implements Function2<Object, Object, Object> {
    public final BatteryViewHolder holder;
    public final Object completion;
    public final int label;

    public BatteryUpdateTask(BatteryViewHolder holder, Object completion, int label) {
        this.holder = holder;
        this.completion = completion;
        this.label = label;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (holder.percentText != null) {
            android.content.Intent battery = holder.percentText.getContext().registerReceiver(null,
                    new android.content.IntentFilter(android.content.Intent.ACTION_BATTERY_CHANGED));
            holder.charging = battery != null && battery.getIntExtra("status", 0) == 2;
            if (holder.statusText != null) {
                holder.statusText.setVisibility(holder.charging ? android.view.View.VISIBLE : android.view.View.GONE);
            }
        }
        return Unit.INSTANCE;
    }
}
