/*
 * Runs one of many deferred jobs chosen by opcode, and each job reads its inputs from receiver,
 * argument and payload. The jobs cancel named work, pass color selections to a color model, pick a
 * fragment for a transition callback, and save a view snapshot as a shared image. Others run an
 * upload callback inside a trace section, fetch weather into slot 0 of an array, start up WebView,
 * deliver a guarded Function0 result, or forward to ads SDK helpers. Each case returns once its
 * work is done, and every opcode above 17 falls to the default.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.p4$c;
import com.ironsource.w6$a;
import com.ironsource.wm$a;
import com.unity3d.mediation.LevelPlayInitListener;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherFetcher;
import com.weather.widget.WeatherOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

public final class DispatchRunnable2 implements Runnable {
    /**
     * Selects the case in run(); any value outside 0 to 17 reaches the default branch.
     */
    public final int opcode;
    public final Object receiver;
    public final Object argument;
    public final Object payload;

    /**
     * Stores its second parameter as argument and its third as payload. The other constructor
     * stores its second parameter as payload and its third as argument, so the two constructors
     * swap those roles.
     */
    public DispatchRunnable2(KeyEvent.Callback callback, Object argument, String payload, int factoryId) {
        this.opcode = factoryId;
        this.receiver = callback;
        this.argument = argument;
        this.payload = payload;
    }

    public DispatchRunnable2(Object receiver, Object payload, Object argument, int factoryId) {
        this.opcode = factoryId;
        this.receiver = receiver;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // The locals rename the fields: extra is payload and factoryName is argument, so the casts
        // in each case show which constructor slot held which object.
        Object extra = this.payload;
        Object factoryName = this.argument;
        Object source = this.receiver;
        switch (this.opcode) {
            case 0:
                // Cancels work under the unique name held in payload through the WorkManagerImpl
                // in argument, with the flag false. The cancellation runs synchronously on this
                // thread.
                CancelWorkRunnable.forName((String) extra, (WorkManagerImpl) factoryName, false).run();
                return;
            case 1:
                com.android.customization.model.color.d colorModel = (com.android.customization.model.color.d) source;
                ColorSelection first = (ColorSelection) extra;
                ColorSelection second = (ColorSelection) factoryName;
                // Passes the color model's own field, plus a DispatchAction built over both
                // selections with opcode 2, to the model's method.
                colorModel.f(colorModel.o, new DispatchAction(colorModel, first, second, 2, false));
                return;
            case 2:
                androidx.fragment.app.l0 inState = (androidx.fragment.app.l0) source;
                androidx.fragment.app.l0 outState = (androidx.fragment.app.l0) extra;
                androidx.fragment.app.h effect = (androidx.fragment.app.h) factoryName;
                Fragment fragment = inState.c;
                Fragment fragment2 = outState.c;
                boolean swapped = effect.o;
                TransitionImpl transitionImpl = TransitionSupport.impl;
                // These calls throw NullPointerException if either fragment is missing, before any
                // callback runs.
                fragment.getClass();
                fragment2.getClass();
                // When the effect flag is set, the payload state's fragment gets the callback;
                // otherwise the receiver state's fragment gets it.
                if (swapped) {
                    androidx.fragment.app.FragmentAccess.enterTransitionCallback(fragment2);
                    return;
                } else {
                    androidx.fragment.app.FragmentAccess.enterTransitionCallback(fragment);
                    return;
                }
            case 3:
                PreviewLayout layout = (PreviewLayout) source;
                View view = (View) extra;
                ArrayList views = (ArrayList) factoryName;
                // The gate starts neither waiting nor released and owns a fresh lock token with an
                // empty holder. The loop below must claim that holder before it checks whether the
                // snapshot has already arrived.
                WaitGate gate = new WaitGate();
                gate.waiting = false;
                gate.released = false;
                LockToken token = new LockToken(15);
                token.holder = new AtomicReference(null);
                gate.lock = token;
                new Throwable();
                ResultHolder result = new ResultHolder();
                // Running this case on the main thread would block that thread in wait() while the
                // posted snapshot task sits in its queue.
                new Handler(Looper.getMainLooper()).post(new SnapshotTask(view, result, gate, 1));
                LockToken lock = (LockToken) gate.lock;
                // Spins until the lock token is taken, then waits for the snapshot on the main thread
                while (true) {
                    AtomicReference owner = (AtomicReference) lock.holder;
                    do {
                        if (owner.compareAndSet(null, lock)) {
                            boolean waited = false;
                            try {
                                // If the gate is already released, no wait happens and the finally
                                // block gives the token back.
                                if (!gate.released) {
                                    gate.waiting = true;
                                    synchronized (gate) {
                                        // The token is released before wait(), so it is not held
                                        // while this thread sleeps. waited then tells the finally
                                        // block not to release it a second time.
                                        try {
                                            ((LockToken) gate.lock).release();
                                            waited = true;
                                            gate.wait();
                                        } catch (Exception e) {
                                            // A failed wait is only printed, and execution
                                            // continues.
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            } finally {
                                if (!waited) {
                                    ((LockToken) gate.lock).release();
                                }
                            }
                            Bitmap bitmap = (Bitmap) result.value;
                            bitmap.getWidth();
                            bitmap.getHeight();
                            // The saved file's path is recorded only when the layout has a
                            // ShareInfo, but the follow-up runnable is posted to the layout either
                            // way.
                            String path = BitmapFiles.save(layout.hostContext, bitmap);
                            ShareInfo shareInfo = layout.shareInfo;
                            if (shareInfo != null) {
                                shareInfo.imagePath = path;
                            }
                            layout.post(new IndexedRunnable(16, views));
                            return;
                        }
                    } while (owner.get() == null);
                }
            case 4:
                UploadSinkBase sinkBase = (UploadSinkBase) source;
                String callbackName = (String) extra;
                UploadCallbackTask task = (UploadCallbackTask) factoryName;
                // The trace section opens before the callback and is closed on both paths. If
                // closing it fails after an earlier failure, that exception is attached to the
                // original as suppressed.
                TraceSection.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + callbackName + " running callback");
                try {
                    UploadRequest request = ((UploadSink) sinkBase).request;
                    try {
                        // A failing callback is reported to the request as a CallbackException
                        // instead of being thrown. Only a failure inside that reporting reaches
                        // the outer catch.
                        task.runCallback();
                    } catch (Throwable th) {
                        request.onUploadError(new CallbackException("Exception received from UploadDataProvider", th));
                    }
                } catch (Throwable th2) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                Trace.endSection();
                return;
            case 5:
                WeatherWatchEngine watchEngine = (WeatherWatchEngine) source;
                WeatherData[] weatherDataArr = (WeatherData[]) factoryName;
                String query = (String) extra;
                try {
                    // Only slot 0 is written. On any exception it keeps whatever the caller put
                    // there earlier.
                    weatherDataArr[0] = WeatherFetcher.fetch(query, watchEngine.weatherOptions);
                    return;
                } catch (Exception unused3) {
                    return;
                }
            case 6:
                WebViewStartUpConfig config = (WebViewStartUpConfig) source;
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) extra;
                Context context = (Context) factoryName;
                Uri uri = Uri.parse("*");
                androidx.webkit.internal.WebViewGlueCommunicator.getWebViewClassLoader();
                // Without async start-up support, the default user agent is read when the config
                // asks for UI-thread start-up tasks, and then the callback is posted to the main
                // looper. Otherwise start-up is delegated to the WebView factory with the callback
                // wrapped.
                if (!androidx.webkit.internal.WebViewFeatureInternal.ASYNC_WEBVIEW_STARTUP.isSupported()) {
                    if (config.shouldRunUiThreadStartUpTasks()) {
                        WebSettings.getDefaultUserAgent(context.getApplicationContext());
                    }
                    new Handler(Looper.getMainLooper()).post(new IndexedCallbackTask(9, callback));
                    return;
                }
                androidx.webkit.internal.WebViewGlueCommunicator.getFactory().startUpWebView(config, new MenuClosedListener(16, callback));
                return;
            case 7:
                WeatherWidgetBinder widgetBinder = (WeatherWidgetBinder) source;
                String query2 = (String) extra;
                WeatherData[] weatherDataArr2 = (WeatherData[]) factoryName;
                try {
                    // Same fetch as opcode 5, but the options come from the widget binder.
                    weatherDataArr2[0] = WeatherFetcher.fetch(query2, widgetBinder.weatherOptions);
                    return;
                } catch (Exception unused4) {
                    return;
                }
            case 8:
                WeatherData[] weatherDataArr3 = (WeatherData[]) source;
                String query3 = (String) extra;
                WeatherOptions options = (WeatherOptions) factoryName;
                try {
                    // Here the result array is the receiver, and the options arrive directly as
                    // argument.
                    weatherDataArr3[0] = WeatherFetcher.fetch(query3, options);
                    return;
                } catch (Exception unused5) {
                    return;
                }
            case 9:
                AtomicBoolean atomicBoolean = (AtomicBoolean) source;
                ResultCallback coroutineCallback = (ResultCallback) extra;
                Function0 function0 = (Function0) factoryName;
                // A set flag cancels delivery before the function runs.
                if (atomicBoolean.get()) {
                    return;
                }
                // The try also covers onResult, so an exception thrown by onResult itself is
                // passed to onError as well.
                try {
                    coroutineCallback.onResult(function0.invoke());
                    return;
                } catch (Throwable th4) {
                    coroutineCallback.onError(th4);
                    return;
                }
            case 10:
                // Opcodes 10 to 17 and the default only cast the three fields and forward them to
                // ads SDK static helpers.
                com.ironsource.mediationsdk.c.f((AbstractAdapter) source, (String) extra, (List) factoryName);
                return;
            case 11:
                com.ironsource.ct.e((Context) source, (com.ironsource.vs) extra, (com.ironsource.ts) factoryName);
                return;
            case 12:
                AdapterNativeAdData adapterNativeAd = (AdapterNativeAdData) extra;
                AdapterNativeAdViewBinder viewBinder = (AdapterNativeAdViewBinder) factoryName;
                com.ironsource.go.Q((com.ironsource.go) source, adapterNativeAd, viewBinder);
                return;
            case 13:
                // Here argument is passed before payload, unlike the neighbouring cases.
                com.ironsource.hm.b((Activity) source, (com.ironsource.hm) factoryName, (String) extra);
                return;
            case 14:
                ads_mobile_sdk.m03 sdkTask = (ads_mobile_sdk.m03) source;
                HashMap hashMap = (HashMap) extra;
                Context context2 = (Context) factoryName;
                sdkTask.a(hashMap, context2);
                return;
            case 15:
                p4$c.b((com.ironsource.p4) source, (String) extra, (com.ironsource.p4.d) factoryName);
                return;
            case 16:
                w6$a.b((com.ironsource.w6) source, (View) extra, (View) factoryName);
                return;
            case 17:
                wm$a.c((LevelPlayInitListener) source, (com.ironsource.ib) extra, (com.ironsource.ps) factoryName);
                return;
            default:
                com.ironsource.x5.I((com.ironsource.x5) source, (View) extra, (FrameLayout.LayoutParams) factoryName);
                return;
        }
    }
}
