/*
 * Wraps one remote call whose outcome is delivered through a TaskCompletionSource. runCall runs
 * the remote call with the client's api client and the completion source. A RemoteException
 * becomes a status failure and a RuntimeException becomes a task exception, while a
 * DeadObjectException propagates to the caller. The feature methods report the call's required
 * features and its auto-resolve setting. notifyListener records the completion source in the
 * holder's pending map and attaches a completion listener to its task.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Map;

public final class FeatureAwareTaskCall extends ApiCallBase {
    public final TaskCompletionSource completionSource;
    public final CallInfo callInfo;
    public final FeatureCallback featureCallback;

    public FeatureAwareTaskCall(int writeFlags, CallInfo callInfo, TaskCompletionSource completionSource, FeatureCallback featureCallback) {
        super(writeFlags);
        this.completionSource = completionSource;
        this.callInfo = callInfo;
        this.featureCallback = featureCallback;
        // Write mode 2 combined with auto-resolving features is rejected: the error is reported
        // and the constructor then throws.
        if (writeFlags == 2 && callInfo.autoResolveMissingFeatures) {
            LogUtils.reportError("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
            throw null;
        }
    }

    @Override
    public final boolean autoResolvesFeatures(ServiceClient serviceClient) {
        return this.callInfo.autoResolveMissingFeatures;
    }

    @Override
    public final Feature[] getRequiredFeatures(ServiceClient serviceClient) {
        return (Feature[]) this.callInfo.features;
    }

    @Override
    public final void failFromStatus(Status status) {
        this.featureCallback.getClass();
        // A status with a non-null h becomes a ResolvableStatusException, and any other status a
        // plain StatusException. trySetException leaves a task that is already complete unchanged.
        this.completionSource.trySetException(status.h != null ? new ResolvableStatusException(status) : new StatusException(status));
    }

    @Override
    public final void failFromException(Exception exception) {
        this.completionSource.trySetException(exception);
    }

    @Override
    public final void runCall(ServiceClient client) {
        TaskCompletionSource completionSource = this.completionSource;

        try {
            try {
                // keeps the checked DeadObjectException catchable below
                if (false) {
                    throw (DeadObjectException) null;
                }
                FeatureState state = (FeatureState) this.callInfo.remoteCall;
                state.client.accept(client.apiClient, completionSource);
            } catch (DeadObjectException deadObjectException) {
                // A DeadObjectException is passed up rather than completing the task, unlike the
                // other remote failures below.
                throw deadObjectException;
            } catch (RemoteException remoteException) {
                this.failFromStatus(ApiCallBase.statusFromRemoteException(remoteException));
            } catch (RuntimeException runtimeException) {
                completionSource.trySetException(runtimeException);
            }
        } catch (Throwable thrown) {
            // Anything that escapes, including the rethrown DeadObjectException, leaves unwrapped
            // through rethrowUnchecked.
            throw rethrowUnchecked(thrown);
        }

    }

    @Override
    public final void notifyListener(CallbackHolder holder, boolean isComplete) {
        Map map = holder.pendingCompletions;
        TaskCompletionSource completionSource = this.completionSource;
        // The completion source is mapped to isComplete in the holder before the listener is
        // attached to its task.
        map.put(completionSource, isComplete);
        completionSource.getTask().addOnCompleteListener(new WeatherCallbackTask(holder, completionSource));
    }

    // lets a checked exception pass on without a throws clause
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
