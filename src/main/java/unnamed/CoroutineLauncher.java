package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Registers a receiver with the export flag where the platform asks for it (4: not exported). */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ReceiverUtils.registerReceiverCompat(context, receiver, filter, flags);
    }

    /** Starts the block as a coroutine of the scope, on the dispatcher (kotlinx's launch). */
    public static kotlinx.coroutines.Job launch(kotlinx.coroutines.CoroutineScope scope,
            kotlin.coroutines.CoroutineContext dispatcher,
            kotlin.jvm.functions.Function2<? super kotlinx.coroutines.CoroutineScope,
                    ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ?> block) {
        return kotlinx.coroutines.BuildersKt.launch(scope, dispatcher,
                kotlinx.coroutines.CoroutineStart.DEFAULT, block);
    }
}
