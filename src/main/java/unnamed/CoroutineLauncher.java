package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutines from Java (context and start null: the scope's own context, started at
 * once). Registers a receiver with the export flag where the platform asks for it (4: not
 * exported); reads a colour resource in the context's theme.
 */
public final class CoroutineLauncher {
    private CoroutineLauncher() {
    }

    /** Launches block in scope; mask is the Kotlin default-argument mask and is not needed here. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return ReceiverUtils.registerReceiverCompat(context, receiver, filter, flags);
    }

    /** Starts the block as a coroutine of the scope, on the dispatcher, at once. */
    public static Job launch(CoroutineScope scope, CoroutineContext dispatcher, Function2 block) {
        return launch(scope, dispatcher, null, block, 0);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
