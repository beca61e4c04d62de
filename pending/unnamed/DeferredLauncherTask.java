/*
 * Runnable that performs one of two deferred deliveries, chosen by kind. Kind 0 treats the
 * receiver as an activity-result owner and dispatches the request code with result code 0 and an
 * Intent that carries the payload as a SendIntentException. Any other kind passes the receiver,
 * the request code and the payload as a String to a static helper on the receiver's class.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;

import java.io.Serializable;

public final class DeferredLauncherTask implements Runnable {

    public final int kind;
    public final Object receiver;
    public final int requestCode;
    public final Serializable payload;

    /**
     * The kind comes last among the arguments, after the receiver, request code and payload,
     * although it is the first field.
     */
    public DeferredLauncherTask(Object obj, int i, Serializable serializable, int i2) {
        this.kind = i2;
        this.receiver = obj;
        this.requestCode = i;
        this.payload = serializable;
    }

    @Override
    public void run() {
        Serializable serializable;
        Object obj;
        int i2;

        switch (this.kind) {
            case 0:
                serializable = this.payload;
                i2 = this.requestCode;
                obj = this.receiver;

                ActivityResultDispatcher dispatcher = (ActivityResultOwner) obj;
                IntentSender.SendIntentException exception = (IntentSender.SendIntentException) serializable;

                dispatcher.dispatch(i2, 0, new Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                        .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception));
                return;
            default:
                serializable = this.payload;
                i2 = this.requestCode;
                obj = this.receiver;
                com.ironsource.z.i((com.ironsource.z) obj, i2, (String) serializable);
                return;
        }
    }
}
