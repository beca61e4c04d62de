/*
 * Each instance carries a task code and two untyped values, and run() casts both values to
 * whatever that task expects. Codes 0 to 4 update ad controller state after a load or a failure.
 * Others forward network, job and coroutine callbacks, update views, or load data on a worker
 * thread and post the result to the main looper. Code 7 fills the static AppInfo and AppEntry
 * lists that other code shares. Code 28 copies picked images into the cache directory and
 * broadcasts the new photo list. The creator must pair each code with the matching object types,
 * because a wrong pairing fails only when run() casts.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.collection.dalnorio.SelectWidgetActivity;
import com.collection.dalnorio.edit.EditActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.lib.parallax.wallpaper.PreviewGLSurfaceView;
import com.lib.request.PrefUtils;
import com.lib.request.Request;
import com.mi.launcher.folder.FolderExpandBgItemDecoration;
import com.mi.prime.PrimeActivity;
import com.weather.widget.LiuDigtalClock;

import java.util.Objects;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import kotlin.Unit;

import org.chromium.net.UrlResponseInfo;

// Runs one of several small tasks, selected by taskType, on its two captured values.
public final class DispatchRunnable5 implements Runnable {
    /**
     * Codes 0 to 28 each have their own branch. Any other value falls to the default branch, which
     * treats target as a SelectWidgetActivity.
     */
    public final int taskType;
    public final Object target;
    public final Object payload;

    /**
     * The ViewUtils argument is not stored. This constructor always builds task 10, which applies
     * the rect to the view.
     */
    public DispatchRunnable5(ViewUtils runnable, View view, Rect rect) {
        this.taskType = 10;
        this.target = view;
        this.payload = rect;

    }

    public DispatchRunnable5(int taskType, Object target, Object payload) {
        this.taskType = taskType;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            // Marks the controller's ad request as failed: it drops the current ad, sets the
            // status to "fail" and logs the no-fill event. The Objects.toString result is
            // discarded.
            case 0: {
                final AdRequest req = (AdRequest) this.target;
                AdController vm = req.content;
                vm.currentAd = null;
                vm.status = "fail";
                Objects.toString(vm);
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_no_filled");
                break;
            }
            // Stores the loaded ad on the controller and attaches the controller's event callback
            // to it before refresh() runs.
            case 1: {
                DelegatingHandler holder = (DelegatingHandler) this.target;
                ads_mobile_sdk.cf1 ad = (ads_mobile_sdk.cf1) this.payload;
                AdController vm = (AdController) holder.target;
                vm.adView = ad;
                ad.setAdEventCallback(vm.eventCallback);
                vm.refresh();
                break;
            }
            // Same failure handling as code 0, but for an AdEvent failure. Its error is only
            // stringified and the result discarded.
            case 2: {
                AdRequest req = (AdRequest) this.target;
                AdEvent ev = (AdEvent) this.payload;
                AdHolder holder = req.content;
                holder.status = "fail";
                Objects.toString(ev.getError());
                holder.toString();
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_no_filled");
                break;
            }
            // Resets the status to "none". If a native ad is held, its event callback is cleared
            // before the reference is dropped, so the released ad keeps no link back to the
            // controller.
            case 3: {
                AdStateHolder sh = (AdStateHolder) this.target;
                AdResponse resp = (AdResponse) this.payload;
                AdController vm = sh.controller;
                Objects.toString(resp);
                vm.status = "none";
                if (vm.nativeAd != null) {
                    vm.nativeAd.setAdEventCallback(null);
                    vm.nativeAd = null;
                }
                break;
            }
            // Records the failure and logs no-fill. A "-1" refresh is reported only when an
            // earlier request time is positive and a refresh is pending. Clearing pendingRefresh
            // afterwards means one pending refresh is reported at most once.
            case 4: {
                MenuOpenListener cb = (MenuOpenListener) this.target;
                AdEvent ev = (AdEvent) this.payload;
                AdController vm = (AdController) cb.controller;
                vm.lastStatus = "fail";
                Objects.toString(ev.getError());
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_no_filled");
                if (vm.lastRequestTime > 0L && vm.pendingRefresh) {
                    RefreshUtils.reportRefresh("-1");
                    vm.pendingRefresh = false;
                }
                break;
            }
            case 5: {
                AdLoader loader = (AdLoader) this.target;
                AdLoadParams params = (AdLoadParams) this.payload;
                loader.load(params);
                break;
            }
            // An exception from the observer is logged and swallowed, so it never escapes run() on
            // the executing thread.
            case 6: {
                RequestObserver runnable = (RequestObserver) this.target;
                RequestFinishedInfo info = (RequestFinishedInfo) this.payload;
                try {
                    runnable.onRequestFinished(info);
                    break;
                } catch (Exception exc) {
                    Log.e("HttpEngineWrapper", "Exception thrown from observation task", exc);
                }
                break;
            }
            // The lock on AppInfo.appInfos makes concurrent callers build the list once. A caller
            // that finds it already filled skips the query, but the callback is posted to the main
            // handler in both cases.
            case 7: {
                Context appCtx3 = (Context) this.target;
                AppListCallback callback = (AppListCallback) this.payload;
                synchronized (AppInfo.appInfos) {
                    if (AppInfo.appInfos.isEmpty()) {
                        List allIcons = IconProviderHelper.getProvider(appCtx3).queryPackages(null, IconQueryFlags.defaults());
                        ArrayList infos = new ArrayList();
                        ArrayList entries = new ArrayList();
                        if (ListUtil.isNotEmpty(allIcons)) {
                            for (int i = 0; i < allIcons.size(); i++) {
                                LauncherIconInfo lii = (LauncherIconInfo) allIcons.get(i);
                                AppInfo appInfo = new AppInfo();
                                appInfo.component = lii.getComponent();
                                // Concatenating with "" turns a null label into the text "null"
                                // instead of a null field.
                                appInfo.label = "" + lii.getLabel();
                                // The icon is requested at density 480 and passed through
                                // scaleIcon with factor 1.0.
                                appInfo.icon = WindowUtils.scaleIcon(1.0f, appCtx3, lii.getIcon(appCtx3, 480));
                                appInfo.packageName = appInfo.component.getPackageName();
                                infos.add(appInfo);

                                AppEntry ae = new AppEntry();
                                ae.component = appInfo.component;
                                ae.label = appInfo.label;
                                ae.packageName = appInfo.packageName;
                                ae.icon = appInfo.icon;
                                Intent launch = new Intent(Intent.ACTION_MAIN);
                                launch.setComponent(appInfo.component);
                                // Needed to start the activity from a non-activity context.
                                launch.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                ae.intent = launch;
                                ae.flags = IconQueryFlags.defaults().flags;
                                entries.add(ae);
                            }
                        }
                        // Both lists are cleared and refilled together while the lock is held. If
                        // the provider returned nothing, both stay empty, and the next run queries
                        // again.
                        AppInfo.appInfos.clear();
                        AppInfo.appInfos.addAll(infos);
                        AppEntry.entries.clear();
                        AppEntry.entries.addAll(entries);
                    }
                    AppInfo.mainHandler.post(new DispatchRunnable3(5, callback));
                }
                break;
            }
            // Downloads the whole response body into memory in 1024-byte reads. It then posts
            // TaskRunnable5 task 7 with the JSON text and the view to the main looper. Any failure
            // while opening or reading is logged, and nothing is posted.
            case 8: {
                String url = (String) this.target;
                LottieAnimationView lottieView = (LottieAnimationView) this.payload;
                try {
                    URL u = new URL(url);
                    InputStream in = u.openStream();
                    BufferedInputStream bis = new BufferedInputStream(in);
                    ByteArrayOutputStream buf = new ByteArrayOutputStream();
                    byte[] data = new byte[1024];
                    int count;
                    try {
                        while ((count = bis.read(data)) != -1) {
                            buf.write(data, 0, count);
                        }
                    } finally {
                        bis.close();
                    }
                    buf.close();
                    // ByteArrayOutputStream.toString() decodes with the platform default charset.
                    String json = buf.toString();
                    Handler mainHand = new Handler(Looper.getMainLooper());
                    mainHand.post(new TaskRunnable5(7, json, lottieView));
                    break;
                } catch (Exception err) {
                    Log.e("CountDownWidgetViewCountDow", "loadLottieFromUrl error: " + err.getMessage());
                }
                break;
            }
            case 9: {
                ((androidx.fragment.app.i) this.target).a((androidx.fragment.app.l0) this.payload);
                break;
            }
            case 10: {
                View view = (View) this.target;
                Rect bounds = (Rect) this.payload;
                ViewUtils.applyBounds(view, bounds);
                break;
            }
            // A failure to send the ready broadcast is logged and not rethrown.
            case 11: {
                EditActivity act = (EditActivity) this.target;
                Intent readyIntent = (Intent) this.payload;
                try {
                    act.sendBroadcast(readyIntent);
                } catch (Exception e) {
                    Log.e("EditActivity", "Failed to send broadcast", e);
                }
                break;
            }
            case 12: {
                RecyclerView rv = (RecyclerView) this.target;
                ArrayList dataList = (ArrayList) this.payload;
                rv.addItemDecoration(new FolderExpandBgItemDecoration(dataList));
                break;
            }
            // invalidate() follows setImageDrawable to force a redraw of the preview drawable.
            case 13: {
                ImageHolder holder = (ImageHolder) this.target;
                PreviewDrawable pd = (PreviewDrawable) this.payload;
                holder.view.setImageDrawable(pd);
                holder.view.invalidate();
                break;
            }
            // Resumes the suspended call with the result value and Unit.
            case 14: {
                SuspendedCall cont = (SuspendedCall) this.target;
                ResultValue res = (ResultValue) this.payload;
                cont.resume(res, Unit.INSTANCE);
                break;
            }
            // The pack key "s_s" goes straight to the fallback. Any other pack fetches options
            // asynchronously through IconPackCallback. An exception thrown while starting either
            // path also ends in the fallback.
            case 15: {
                IconPackManager partner = (IconPackManager) this.target;
                DelegatingHandler handler = (DelegatingHandler) this.payload;
                try {
                    Analytics.instance.trackScreen("IconPackManager");
                    DynamicHolder.debug(IconPackManager.currentPack);
                    if (TextUtils.equals(IconPackManager.currentPack, "s_s")) {
                        partner.applyFallback(handler);
                    } else {
                        Request.Companion.fetchOptions(partner.context, IconPackManager.currentPack, new IconPackCallback(partner, handler));
                    }
                } catch (Exception err2) {
                    Log.e("IconPackManager", "Error fetching options", err2);
                    partner.applyFallback(handler);
                }
                break;
            }
            // A null listener makes this a no-op.
            case 16: {
                ErrorListener cb = (ErrorListener) this.target;
                Exception err = (Exception) this.payload;
                if (cb != null) {
                    cb.onError(err);
                    break;
                }
                break;
            }
            case 17: {
                IronSourceThreadManager.b((Runnable) this.target, (CountDownLatch) this.payload);
                break;
            }
            // Any Throwable from the task, errors included, is turned into onFailure with a
            // RequestException that keeps the cause.
            case 18: {
                CronetRequest request = (CronetRequest) this.target;
                CronetRunnable task = (CronetRunnable) this.payload;
                try {
                    task.execute();
                    break;
                } catch (Throwable e) {
                    request.onFailure(new RequestException("System error", e));
                }
                break;
            }
            // An exception from the listener's onCanceled is logged. The holder is released and
            // the request's pending count decremented afterwards whether or not the listener
            // threw.
            case 19: {
                CronetListenerHolder holder = (CronetListenerHolder) this.target;
                UrlResponseInfo info = (UrlResponseInfo) this.payload;
                CronetRequest r = holder.request;
                try {
                    holder.listener.onCanceled(r, info);
                } catch (Exception e) {
                    CronetRequest.logCallbackError(r, "onCanceled", e);
                }
                holder.release();
                r.state.pendingCount.decrementAndGet();
                break;
            }
            // Trace.endSection() runs on both paths. If the callback throws and endSection also
            // throws, the second error is attached as suppressed and the callback's error is
            // rethrown.
            case 20: {
                String id = (String) this.target;
                Runnable task = (Runnable) this.payload;
                CronetLog.trace("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnUserExecutor " + id + " running callback");
                try {
                    task.run();
                } catch (Throwable e) {
                    try {
                        Trace.endSection();
                    } catch (Throwable e1) {
                        e.addSuppressed(e1);
                    }
                    throw e;
                }
                Trace.endSection();
                break;
            }
            // Passing false to jobFinished tells the job scheduler not to reschedule the job.
            case 21: {
                JobService svc = (JobInfoSchedulerService) this.target;
                JobParameters params = (JobParameters) this.payload;
                svc.jobFinished(params, false);
                break;
            }
            case 22: {
                ImageView iv = (ImageView) this.target;
                Bitmap bg = (Bitmap) this.payload;
                iv.setImageBitmap(bg);
                break;
            }
            // Hands the extracted palettes back to the clock.
            case 23: {
                LiuDigtalClock clock = (LiuDigtalClock) this.target;
                WallpaperPalette[] pals = (WallpaperPalette[]) this.payload;
                LiuDigtalClock.onPaletteExtracted(clock, pals);
                break;
            }
            // The array serves as an out-parameter: slot 0 receives the palette extracted from the
            // clock's wallpaper, for whoever holds the same array.
            case 24: {
                ClockHolder holder = (ClockHolder) this.target;
                WallpaperPalette[] pals = (WallpaperPalette[]) this.payload;
                pals[0] = PaletteProvider.getInstance().extract(
                        LiuDigtalClock.getWallpaper(holder.clock)
                );
                break;
            }
            // Shows a long toast made of a fixed prefix followed by the exception message.
            case 25: {
                MainActivity act = (MainActivity) this.target;
                Exception ex = (Exception) this.payload;
                String msg = "\u521b\u5efa\u5931\u8d25\uff1a" + ex.getMessage();
                Toast.makeText(act, msg, Toast.LENGTH_LONG).show();
                break;
            }
            // Runs only when the view has preview state. It refreshes the view's screen position
            // into its shared location buffer, walks the state's items, and recycles the event
            // only in that case.
            case 26: {
                PreviewGLSurfaceView view = (PreviewGLSurfaceView) this.target;
                MotionEvent ev = (MotionEvent) this.payload;
                int[] locationBuffer = view.locationBuffer;
                PreviewState state = view.state;
                if (state != null) {
                    view.getLocationOnScreen(locationBuffer);
                    ArrayList items = state.items;
                    for (PreviewItem item : (ArrayList<PreviewItem>)items) {
                        item.getClass();
                    }
                    ev.recycle();
                }
                break;
            }
            // commit() writes synchronously, so the price is stored before the label shows it.
            case 27: {
                PrimeActivity act = (PrimeActivity) this.target;
                String price = (String) this.payload;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(act);
                prefs.edit().putString("one_time_paid_price", price).commit();
                act.oneTimeBuyText.setText("One time paid :" + price);
                break;
            }
            // Copies the picked images into the cache, deletes the files listed in the previous
            // photo list, saves the new paths and announces the change.
            case 28: {
                List uris = (List) this.target;
                final FragmentActivity ctx = (FragmentActivity) this.payload;
                ArrayList paths = new ArrayList();
                // At most the first 10 picked images are copied into the cache directory.
                for (int idx = 0; idx < uris.size() && idx < 10; ++idx) {
                    Uri uri = (Uri)uris.get(idx);
                    Object stream = AppState.openInput(ctx, uri).first;
                    // A URI that yields no stream is skipped and adds no path, so the path list
                    // can be shorter than the picked list.
                    if (stream == null) continue;
                    InputStream inputStream = (InputStream) stream;
                    Date now = new Date();
                    // File names come from the current millisecond and the image index, so two
                    // copies made within the same millisecond get distinct paths.
                    String outPath = ctx.getExternalCacheDir() + "/" + now.getTime() + "_" + idx + ".png";
                    FileOutputStream fos = null;
                    try {
                        File f = new File(outPath);
                        f.createNewFile();
                        fos = new FileOutputStream(f);
                        byte[] buf = new byte[8192];
                        int count;
                        while ((count = inputStream.read(buf)) > 0) {
                            fos.write(buf, 0, count);
                        }
                        fos.flush();
                        fos.close();
                    } catch (Exception e) {
                        // A failed copy still adds an entry, the empty string. The deletion loop
                        // skips such empty entries when this list later becomes the old list.
                        outPath = "";
                        e.printStackTrace();
                    } finally {
                        try {
                            fos.flush();
                            fos.close();
                        } catch (Exception ignore) {}
                        try {
                            inputStream.close();
                        } catch (Exception ignore) {}
                    }
                    paths.add(outPath);
                }
                // The previous files are deleted only after the new copies exist, and before the
                // new path list replaces the saved one.
                ArrayList old = UnsafeCas.getPhotos(ctx);
                for (int i = 0; i < old.size(); ++i) {
                    String s = (String)old.get(i);
                    if (!TextUtils.isEmpty(s)) {
                        File oldFile = new File((String)old.get(i));
                        PrefUtils.Companion.deleteFile(oldFile);
                    }
                }
                UnsafeCas.savePhotos(ctx, paths);
                Intent broadcast = new Intent("roll_photos_changed");
                ArrayList pastYear = UnsafeCas.getPastYearPhotos(ctx);
                broadcast.putStringArrayListExtra("roll_photos_past_year", pastYear);
                broadcast.putStringArrayListExtra("roll_photos_selected", paths);
                broadcast.putExtra("isSelectPhotos", true);
                // setPackage limits delivery to receivers in this app. The broadcast carries the
                // past-year photos, the newly selected paths and an isSelectPhotos flag.
                broadcast.setPackage(ctx.getPackageName());
                ctx.sendBroadcast(broadcast);
                break;
            }
            // Reached for every code outside 0 to 28, and binds the widget list to the activity.
            default: {
                SelectWidgetActivity activity = (SelectWidgetActivity) this.target;
                ArrayList widgets = (ArrayList) this.payload;
                activity.bindWidgets(widgets);
            }
        }
    }
}
