package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Resource helpers. */
public final class ReceiverUtils {
    /** The application's receiver callback, set once at start. */
    public static ReceiverCallback callback;

    private ReceiverUtils() {
    }

    /**
     * Launches a coroutine in scope (Kotlin's {@code launch} with defaults): bit 1 of mask leaves
     * the context empty, bit 2 starts it the default way.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask) {
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** The colour of a resource, resolved against the context's theme where the platform allows it. */
    public static int getColor(Context context, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(resId);
        }
        return context.getResources().getColor(resId);
    }

    /**
     * Registers a receiver; flags is 2 (exported) or 4 (not exported), passed on where the
     * platform (API 33+) asks for it.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return registerReceiverCompat(context, receiver, filter, null, null, flags);
    }

    public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter,
            String permission, Handler handler, int flags) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, permission, handler, flags);
        }
        return context.registerReceiver(receiver, filter, permission, handler);
    }
}
