/*
 * A Runnable whose run method picks one of several unrelated actions by type and casts x and y as
 * that case needs. The actions are: enabling a wallpaper apply button, removing a preference,
 * starting an activity, reporting an ad dex load error, showing recommended media by file
 * extension, showing an ad, delivering a billing override from a completed future, and by default
 * releasing a click debouncer and forwarding the click. Callers must pass objects of the types the
 * chosen case casts to, or run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.wallpaperpicker.WallpaperPickerActivity;
import com.da.config.activity.AppRecommendActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class MultiTaskRunnable2 implements Runnable
{
    public final int type;
    public final Object x;
    public final Object y;
    
    public MultiTaskRunnable2(final int type, final Object x, final Object y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            case 6: {
                if (((LoadRequest)this.x).state == 2) {
                    ((WallpaperPickerActivity)this.y).setApplyButtonEnabled(true);
                }
                return;
            }
            case 5: {
                ((SharedPreferences.Editor)this.x).remove((String)this.y).commit();
                return;
            }
            case 4: {
                // Any launch failure, such as no matching activity, is printed and swallowed.
                try {
                    ((Context)this.x).startActivity((Intent)this.y);
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            case 3: {
                ((AdListener)this.x).onError((Ad)this.y, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder."));
                return;
            }
            case 2: {
                final File file = (File)this.x;
                final AppRecommendActivity appRecommendActivity = (AppRecommendActivity)((DefaultSpec)this.y).owner;
                // Skips when the activity is finishing or the file is missing. Otherwise the
                // extension picks the view: a name ending in .png gets the image view, .gif the
                // web view, and anything else the video view.
                if (!appRecommendActivity.isFinishing() && file != null && file.exists()) {
                    final String name = file.getName();
                    if (name.endsWith(".png")) {
                        appRecommendActivity.mediaView.setImageView(file);
                        return;
                    }
                    if (name.endsWith(".gif")) {
                        appRecommendActivity.mediaView.setWebView(file);
                        return;
                    }
                    appRecommendActivity.mediaView.setVideoView(file);
                }
                return;
            }
            case 1: {
                // Any failure while showing is swallowed silently.
                try {
                    ((AdHolder)this.x).show((AppCompatActivity)this.y);
                }
                catch (Exception ex) {}
                return;
            }
            case 0: {
                final BillingOverrideCallback callback = (BillingOverrideCallback)this.y;
                final Future future = (ResultFuture)this.x;
                // A fast-failure future that holds a failure reports it without calling get.
                if (future instanceof FastFailureFuture) {
                    final Throwable failure = ((FastFailureFuture)future).getFailure();
                    if (failure != null) {
                        callback.onFailure(failure);
                        return;
                    }
                }
                Object value;
                try {
                    // The future must already be complete; if it is not, this exception is caught
                    // below and passed to onFailure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(ToastMaker.format("Future was expected to be done: %s", future));
                    }
                    // Reads the completed future, keeping any interrupt for after the read.
                    boolean interrupted = false;
                    while (true) {
                        try {
                            value = future.get();
                            break;
                        }
                        catch (InterruptedException ex) {
                            // Retries get after an interrupt; because the future is done, the
                            // retry returns, and the flag is restored afterwards.
                            interrupted = true;
                        }
                        catch (Throwable t) {
                            // Restores the interrupt before rethrowing, so the flag survives a
                            // failed read.
                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                            throw t;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                catch (ExecutionException ex) {
                    // Unwraps ExecutionException so the callback sees the task's own failure.
                    callback.onFailure(ex.getCause());
                    return;
                }
                catch (Throwable t) {
                    callback.onFailure(t);
                    return;
                }
                final Integer result = (Integer)value;
                final int overrideValue = result;
                final BillingLogger logger = (BillingLogger)callback.logger;
                // Only a positive override counts. For example, 3 builds an outcome with code 3,
                // logs it under 93 with the operation, and passes it to the listener; 0 or a
                // negative value runs the no-override path.
                if (overrideValue > 0) {
                    final int operation = callback.operation;
                    final BillingOutcome outcome = BillingResultFactory.create(overrideValue, "Billing override value was set by a license tester.");
                    logger.logResult(93, operation, outcome);
                    ((ResultCallback)callback.listener).accept(outcome);
                }
                else {
                    ((Runnable)callback.onNoOverride).run();
                }
                return;
            }
            default: {
                final ClickDebouncer debouncer = (ClickDebouncer)this.y;
                // Clears blocked before forwarding the click; with a null listener it only clears
                // the flag.
                debouncer.blocked = false;
                final View view = (View)this.x;
                final View.OnClickListener listener = debouncer.listener;
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
        }
    }
    
    @Override
    public String toString() {
        final int type = this.type;
        // Only type 0 gets a custom string, built by an AppHistoryStore from one appended node
        // holding the billing callback; other types use the default.
        if (type != 0) {
            return super.toString();
        }
        final AppHistoryStore appHistoryStore = new AppHistoryStore(MultiTaskRunnable2.class.getSimpleName());
        final BillingOverrideCallback callback = (BillingOverrideCallback)this.y;
        final BillingHost node = new BillingHost();
        ((BillingHost)appHistoryStore.tail).next = node;
        appHistoryStore.tail = node;
        node.value = callback;
        return appHistoryStore.toString();
    }
    
    // The flag only selects this overload, which takes the two objects in reverse order.
    public MultiTaskRunnable2(final int type, final Object y, final Object x, final boolean swapped) {
        this.type = type;
        this.y = y;
        this.x = x;
    }
}
