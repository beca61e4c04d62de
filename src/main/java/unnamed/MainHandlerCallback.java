package unnamed;

import android.os.Handler;
import android.os.Message;

import java.lang.reflect.Field;
import java.util.Collection;

/**
 * Set as the callback of the main thread's handler: before a service start/stop or an activity
 * pause/stop message, the pending SharedPreferences disk writes that the system would wait for
 * are dropped from the wait list (they still run), so the main thread does not freeze on them.
 * The message is then handled as usual.
 */
public final class MainHandlerCallback implements Handler.Callback {
    // ActivityThread.H message codes
    private static final int SERVICE_ARGS = 115;
    private static final int STOP_SERVICE = 116;
    private static final int SLEEPING = 137;
    private static final int EXECUTE_TRANSACTION = 159;

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case SERVICE_ARGS:
            case STOP_SERVICE:
            case SLEEPING:
            case EXECUTE_TRANSACTION:
                clearQueuedWorkFinishers();
                break;
            default:
                break;
        }
        return false;
    }

    private static void clearQueuedWorkFinishers() {
        try {
            Class<?> queuedWork = Class.forName("android.app.QueuedWork");
            for (String name : new String[]{"sFinishers", "sPendingWorkFinishers"}) {
                try {
                    Field field = queuedWork.getDeclaredField(name);
                    field.setAccessible(true);
                    Object finishers = field.get(null);
                    if (finishers instanceof Collection) {
                        ((Collection<?>) finishers).clear();
                    }
                } catch (NoSuchFieldException ignored) {
                }
            }
        } catch (Throwable ignored) {
        }
    }
}
