/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * kind and an untyped target, and run() switches on kind and casts target to the type that branch
 * expects, so a mismatched pair fails with ClassCastException only when run. The actions include
 * activity recreation, ad close and reward callbacks, launcher view refreshes, draining a serial
 * task queue, loading emoji font metadata and rebuilding the recommended-apps list. The three
 * longest actions live in private helpers called from run(). Kinds 0 to 28 have their own cases,
 * and any other value reaches the default branch, which treats target as a PrimeActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.ContentLoadingProgressBar;

import com.collection.dalnorio.customview.CalendarSectionView;
import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.welrovan.cmnwidgetsdk.ComposeWidgetView;
import com.mi.kkwidget.NiceClockWidgetView;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.AllAppsList;
import com.mi.launcher.AppsCustomizeTabHost;
import com.mi.launcher.CellLayout;
import com.mi.launcher.ChoseAppsActivity;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.LauncherModel;
import com.mi.launcher.LauncherProvider;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.graphics.PreviewSurfaceRenderer;
import com.mi.launcher.guide.LauncherGuideActivity;
import com.mi.launcher.util.FileUtil;
import com.mi.launcher.widget.FlipWidgetView;
import com.mi.launcher.widget.custom.WidgetConfigUtils;
import com.mi.prime.PrimeActivity;

import java.util.Objects;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

// Runs one of several small tasks on the target, chosen by kind.
public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the case in run(); any value outside 0 to 28 runs the default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each branch, so it must match what the chosen kind expects.
     */
    public final Object target;

    /**
     * The holder argument is not stored. Kind is fixed at 3, so run() calls onAdReward on this
     * callback.
     */
    public DispatchRunnable3(TypedHolder holder, RewardAdCallback callback) {
        this.kind = 3;
        this.target = callback;
    }

    public DispatchRunnable3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fetches a font, builds a Typeface from it, memory-maps the font file and reads its metadata
     * into a CornerRoundedShape. The result is then handed to the loader's callback. Any throwable
     * along the way is passed to onFailed instead. loader.finish() runs on both the success and
     * the failure path.
     */
    private final void loadEmojiMetadata() {
        FontLoader loader = (FontLoader) this.target;
        // The callback is checked under the loader's lock; with no callback registered there is
        // nobody to notify, so no fetch is done.
        synchronized (loader.lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.fetchFont();
            int statusCode = fontInfo.status;
            if (statusCode == 2) {
                synchronized (loader.lock) {
                }
            }
            // Any non-zero status becomes a RuntimeException, which the outer catch turns into an
            // onFailed call.
            if (statusCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + statusCode + ")");
            }
            CornerRoundedShape cornerRoundedShape;
            try {
                // Each beginSection is paired with an endSection in a finally block, so the nested
                // trace sections stay balanced even when a step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontConfig fontConfig = loader.fontConfig;
                Context context = loader.context;
                fontConfig.getClass();
                Typeface typeface;
                Trace.beginSection(TraceSections.sectionName("TypefaceCompat.createFromFontInfo"));
                try {
                    typeface = TypefaceCompatHolder.instance.createTypefaceFromFonts(context, new FontInfo[]{fontInfo}, 0);
                } finally {
                    Trace.endSection();
                }
                MappedByteBuffer metadataBuffer = FontFiles.openBuffer(loader.context, fontInfo.fileHandle);
                // Both the mapped buffer and the typeface are needed to build the result; if
                // either is missing, the load fails.
                if (metadataBuffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                try {
                    cornerRoundedShape = new CornerRoundedShape(typeface, ResourceConstants.readMetadata(metadataBuffer));
                } finally {
                    Trace.endSection();
                }
            } finally {
                Trace.endSection();
            }
            // The callback is read again under the lock, so a callback cleared after the first
            // check receives nothing.
            synchronized (loader.lock) {
                RewardAdCallback rewardAdCallback = loader.callback;
                if (rewardAdCallback != null) {
                    rewardAdCallback.onLoaded(cornerRoundedShape);
                }
            }
            loader.finish();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                RewardAdCallback rewardAdCallback = loader.callback;
                if (rewardAdCallback != null) {
                    rewardAdCallback.onFailed(th);
                }
            }
            loader.finish();
        }
    }

    /**
     * Runs queued tasks one after another on the calling thread. The running flag, guarded by the
     * tasks lock, lets only one drainer run at a time. The flag is cleared only when a poll finds
     * the queue empty.
     */
    private final void drainTaskQueue() {
        TaskQueue queue = (TaskQueue) this.target;
        Runnable runnable;
        synchronized (queue.tasks) {
            // Another drainer is already working through the queue, so this call leaves the tasks
            // to it.
            if (queue.running) {
                return;
            }
            runnable = (Runnable) queue.tasks.pollFirst();
            // running becomes true only when a task was actually taken, so an empty queue leaves
            // it false.
            queue.running = runnable != null;
        }
        while (runnable != null) {
            try {
                runnable.run();
            } catch (Throwable th) {
                // When a task throws, the flag is reset and drainTask is submitted again so the
                // remaining tasks still run. A rejected submission is ignored, and the original
                // throwable is then rethrown.
                synchronized (queue.tasks) {
                    queue.running = false;
                    try {
                        queue.executor.execute(queue.drainTask);
                    } catch (RejectedExecutionException ignored) {
                    }
                }
                throw th;
            }
            synchronized (queue.tasks) {
                runnable = (Runnable) queue.tasks.pollFirst();
                queue.running = runnable != null;
            }
        }
    }

    /**
     * Builds the recommended-apps list. Up to 12 apps come from the ranked package list, and every
     * installed app from the social list not already ranked is added after them. Each package is
     * resolved to its first activity, and packages that fail or have none are skipped. The
     * finished list replaces LauncherModel.sCommonAppsCN.
     */
    private final void updateRecommendedApps() {
        Launcher launcher = (Launcher) this.target;
        BitmapDrawable bitmapDrawable = Launcher.sBackgroundIconBelow;
        int freeStyleWidgetIdInit = LauncherProvider.FREE_STYLE_WIDGET_ID_INIT;
        ArrayList commonApps = new ArrayList();
        ArrayList rankedPackages = FileUtil.readAssetsRankPkgFile(launcher);
        // When the ranked asset file yields nothing, a built-in list of twelve packages is used
        // instead.
        if (rankedPackages.size() == 0) {
            rankedPackages.add("com.facebook.katana");
            rankedPackages.add("com.twitter.android");
            rankedPackages.add("com.whatsapp");
            rankedPackages.add("com.tencent.mm");
            rankedPackages.add("com.tencent.mobileqq");
            rankedPackages.add("jp.naver.line.android");
            rankedPackages.add("com.skype.rover");
            rankedPackages.add("com.kakao.talk");
            rankedPackages.add("com.instagram.android");
            rankedPackages.add("com.android.vending");
            rankedPackages.add("com.google.android.gm");
            rankedPackages.add("com.evernote");
        }
        ArrayList socialPackages = FileUtil.readAssetsSocialPkgFile(launcher);
        // Removes ranked names from the social list, so a package appears at most once across the
        // two lists even when its ranked entry was skipped.
        socialPackages.removeAll(rankedPackages);
        Iterator it = rankedPackages.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            } else if (commonApps.size() >= 12) {
                break;
            } else {
                try {
                    List<ResolveInfo> activities = AllAppsList.findActivitiesForPackage(launcher, (String) it.next());
                    if (activities.size() > 0 && commonApps.size() < 12) {
                        commonApps.add(new ComponentName(activities.get(0).activityInfo.packageName, activities.get(0).activityInfo.name));
                    }
                } catch (Exception ignored) {
                }
            }
        }
        // This loop has no cap, so the total can exceed 12. For example, 12 ranked apps plus 3
        // installed social apps give 15 entries.
        Iterator it2 = socialPackages.iterator();
        while (it2.hasNext()) {
            try {
                List<ResolveInfo> activities = AllAppsList.findActivitiesForPackage(launcher, (String) it2.next());
                if (activities.size() > 0) {
                    commonApps.add(new ComponentName(activities.get(0).activityInfo.packageName, activities.get(0).activityInfo.name));
                }
            } catch (Exception ignored) {
            }
        }
        // Clears and refills the list under its lock, so code that locks the same list never sees
        // it half filled.
        synchronized (LauncherModel.sCommonAppsCN) {
            LauncherModel.sCommonAppsCN.clear();
            LauncherModel.sCommonAppsCN.addAll(commonApps);
        }
    }

    @Override
    public final void run() {
        Object target = this.target;
        // Each case casts target to its own type; the comment on each branch states what that type
        // must be.
        switch (this.kind) {
            case 0:
                // A finishing activity is left alone.
                Activity activity = (Activity) target;
                if (activity.isFinishing()) {
                    return;
                }
                Handler handler = ActivityRecreator.handler;
                Method method = ActivityRecreator.method;
                // From API 28 the framework's recreate() is used directly.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                    return;
                }
                // Before API 28 the activity is relaunched through the hidden relaunch call when available
                if ((Build.VERSION.SDK_INT != 26 && Build.VERSION.SDK_INT != 27 || method != null)
                        && (ActivityRecreator.altMethod != null || ActivityRecreator.altField != null)) {
                    try {
                        // The token and record are read by reflection. If either is null, or
                        // anything here throws, control reaches the plain recreate() below.
                        Object token = ActivityRecreator.tokenField.get(activity);
                        if (token != null) {
                            Object record = ActivityRecreator.recordField.get(activity);
                            if (record != null) {
                                Application application = activity.getApplication();
                                // Registers lifecycle callbacks and posts a task that records the
                                // token being recreated. This happens before the relaunch, so the
                                // posted task is queued ahead of the relaunch.
                                ActivityCallbacks activityCallbacks = new ActivityCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(activityCallbacks);
                                handler.post(() -> activityCallbacks.currentlyRecreatingToken = token);
                                try {
                                    // On API 26 and 27 the reflected method is invoked with the
                                    // record, the token and fixed arguments; other versions call
                                    // recreate().
                                    boolean isApi26Or27 = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27;
                                    if (isApi26Or27) {
                                        method.invoke(record, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    // The cleanup runnable is posted even when the relaunch
                                    // throws. That throwable is then caught by the outer catch,
                                    // which leads to the plain recreate() below.
                                    handler.post(new CleanupRunnable(0, application, activityCallbacks));
                                }
                                return;
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Fallback for every path that did not return above.
                activity.recreate();
                return;
            case 1:
                // Handles the ad closing. It detaches the event callback from the ad view and
                // drops the view, notifies onAdClosed, clears the interstitial-showing flag for
                // interstitials, and then clears the callback.
                AdSessionHolder adSessionHolder = (AdSessionHolder) target;
                AdController adController = adSessionHolder.controller;
                Objects.toString(adController.callback);
                ads_mobile_sdk.cf1 adView = adController.adView;
                if (adView != null) {
                    adView.setAdEventCallback(null);
                    adController.adView = null;
                }
                AdCallback adCallback = adController.callback;
                if (adCallback != null) {
                    adCallback.onAdClosed();
                }
                if (TextUtils.equals("interstitial", adController.adType)) {
                    AdController.interstitialShowing = false;
                }
                adController.callback = null;
                // For app_open and reward_interstitial ads, an ActionRunnable2 of kind 4 for this
                // holder is posted after 2000 ms.
                if (TextUtils.equals(adController.adType, "app_open") || TextUtils.equals(adController.adType, "reward_interstitial")) {
                    AdProviderManager.getInstance(AdProviderManager.appContext).getClass();
                    AdProviderManager.handler.postDelayed(new ActionRunnable2(4, adSessionHolder), 2000L);
                    return;
                }
                return;
            case 2:
                // Resets the holder's state to "none" and its last shown time to -1, then logs the
                // "daily_show_ad" event.
                AdHolder adHolder = ((AdHolderWrapper) target).holder;
                Objects.toString(adHolder.callback);
                adHolder.state = "none";
                adHolder.lastShownTime = -1L;
                AdProviderManager.logEvent(AdProviderManager.appContext, "daily_show_ad");
                return;
            case 3:
                ((RewardAdCallback) target).onAdReward();
                return;
            case 4:
                // hoverActive is cleared before the last event is examined, whichever way the
                // check below goes.
                HoverHost hoverHost = (HoverHost) target;
                hoverHost.hoverActive = false;
                MotionEvent motionEvent = hoverHost.lastHoverEvent;
                // getClass() throws NullPointerException when no last hover event is stored.
                motionEvent.getClass();
                // Any other last event is only warned about, not dispatched.
                if (motionEvent.getActionMasked() == MotionEvent.ACTION_HOVER_EXIT) {
                    hoverHost.dispatchHoverExit(motionEvent);
                    return;
                } else {
                    CoroutineErrors.warn("The ACTION_HOVER_EXIT event was not cleared.");
                    return;
                }
            case 5:
                ((RefreshHost) target).refresh();
                return;
            case 6:
                // The target must be a Launcher even though it is typed as AppCompatActivity.
                AppCompatActivity appCompatActivity = (AppCompatActivity) target;
                ((Launcher) appCompatActivity).removeChayeLoadingLayout();
                Toast.makeText(appCompatActivity, "Can't not get sponsored content", Toast.LENGTH_SHORT).show();
                return;
            case 7:
                // The holder's extra must be an OptionItem whose view is a CalendarSectionView.
                // The adapter holder is looked up only when that view's context is an Activity.
                // prepare() runs before the adapter is notified, and any null step ends the branch
                // without effect.
                OptionItem optionItem = (OptionItem) ((TypedHolder) target).extra;
                if (((CalendarSectionView) optionItem.view).getContext() instanceof Activity) {
                    Context context = ((CalendarSectionView) optionItem.view).getContext();
                    AdapterHolder findAdapterHolder = OptionItem.findAdapterHolder(((Activity) context).findViewById(android.R.id.content));
                    if (findAdapterHolder != null) {
                        findAdapterHolder.prepare();
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = findAdapterHolder.adapter;
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 8:
                ((CarouselLayoutManager) target).u();
                return;
            case 9:
                CellLayout.refreshCells((CellLayout) target);
                return;
            case 10:
                // Gives the app list a fresh SelectorAdapter and sets its divider height to 1.
                ChoseAppsActivity choseAppsActivity = (ChoseAppsActivity) target;
                int resultCanceled = ChoseAppsActivity.RESULT_CANCELED;
                choseAppsActivity.getBinding().appList.setAdapter(choseAppsActivity.new SelectorAdapter());
                choseAppsActivity.getBinding().appList.setDividerHeight(1);
                return;
            case 11:
                // Works only while a second-hand ticker exists. It finds the view's centre in
                // window coordinates and posts the ticker only when that centre lies inside the
                // screen bounds.
                ClockView clockView = (ClockView) target;
                if (clockView.secondHandTicker != null) {
                    int[] location = new int[2];
                    clockView.getLocationInWindow(location);
                    location[0] = (clockView.getWidth() / 2) + location[0];
                    location[1] = (clockView.getHeight() / 2) + location[1];
                    // For example, a view at (100,200) of size 80x80 has its centre at (140,240).
                    // That is posted on a 1080x1920 screen, but a centre with x at 0 or below, or
                    // beyond screenWidth, is not.
                    if (location[0] <= 0 || location[0] > clockView.screenWidth || location[1] <= 0 || location[1] > clockView.screenHeight) {
                        return;
                    }
                    clockView.post(clockView.secondHandTicker);
                    return;
                }
                return;
            case 12:
                TileHost.refreshTiles((TileHost) target);
                return;
            case 13:
                ((ComposeWidgetView) target).applyTodayCircleBackground();
                return;
            case 14:
                ContentLoadingProgressBar contentLoadingProgressBar = (ContentLoadingProgressBar) target;
                // The bar's own show step: it drops a pending hide and shows itself after 500 ms
                // unless a show is already pending.
                contentLoadingProgressBar.show();
                return;
            case 15:
                ListenerDispatch.dispatch(4, (ArrayList) target);
                return;
            case 16:
                // Reloads the favorites from the "favorite" table into the store's entries list,
                // then tells every registered AppsCustomizeTabHost that installs changed.
                AppHistoryStore appHistoryStore = (AppHistoryStore) target;
                Cursor cursor = null;
                try {
                    // A failed query only prints the stack trace and leaves the cursor null, so
                    // the list below is simply cleared.
                    cursor = ((UserFontDbHelper) appHistoryStore.helper).getReadableDatabase().query("favorite", null, null, null, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The clear and refill happen under the list's lock, so code that locks the same
                // list sees either the old contents or the complete new set.
                synchronized ((ArrayList) appHistoryStore.entries) {
                    ((ArrayList) appHistoryStore.entries).clear();
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            int idColumn = cursor.getColumnIndex("_id");
                            int componentColumn = cursor.getColumnIndex("componentname");
                            int packageColumn = cursor.getColumnIndex("package");
                            int installedColumn = cursor.getColumnIndex("installed");
                            int countColumn = cursor.getColumnIndex("count");
                            int lastAccessColumn = cursor.getColumnIndex("lastAccess");
                            String flattenedComponent = cursor.getString(componentColumn);
                            // Rows whose component name cannot be parsed are skipped, so the entry
                            // count can be lower than the row count.
                            ComponentName componentName = ComponentName.unflattenFromString(flattenedComponent);
                            if (componentName != null) {
                                FavoriteEntry favoriteEntry = new FavoriteEntry(componentName);
                                favoriteEntry.id = cursor.getInt(idColumn);
                                favoriteEntry.componentName = ComponentName.unflattenFromString(flattenedComponent);
                                favoriteEntry.packageName = cursor.getString(packageColumn);
                                favoriteEntry.count = cursor.getInt(countColumn);
                                favoriteEntry.installed = cursor.getLong(installedColumn);
                                favoriteEntry.lastAccess = cursor.getLong(lastAccessColumn);
                                ((ArrayList) appHistoryStore.entries).add(favoriteEntry);
                            }
                        } while (cursor.moveToNext());
                    }
                    if (cursor != null) {
                        try {
                            cursor.close();
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The hosts are notified after the lock is released.
                Iterator it = ((ArrayList) appHistoryStore.hosts).iterator();
                while (it.hasNext()) {
                    ((AppsCustomizeTabHost) it.next()).onAppInstallChange();
                }
                return;
            case 17:
                FlipWidgetView.hidePageIndicator((FlipWidgetView) target);
                return;
            case 18:
                loadEmojiMetadata();
                return;
            case 19:
                // If the iterator has any element, the exception built from it is thrown; if it is
                // empty, nothing happens.
                Iterator iterator = ((androidx.fragment.app.b0) target).o.iterator();
                if (iterator.hasNext()) {
                    throw StringUtils2.concurrentModification(iterator);
                }
                return;
            case 20:
                NetworkErrorView networkErrorView = (NetworkErrorView) target;
                View view = networkErrorView.view;
                // Acts only when the view is VISIBLE, and then sets it to GONE. The toast is shown
                // only when a context exists.
                if (view == null || view.getVisibility() != View.VISIBLE) {
                    return;
                }
                networkErrorView.view.setVisibility(View.GONE);
                Context context = networkErrorView.getContext();
                if (context != null) {
                    ResourceUtils.makeToast(context, R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 21:
                // The pending task is queued before the open-connection dispatch is posted under
                // the label "fireOpenConnection".
                ConnectionTask connectionTask = (ConnectionTask) target;
                connectionTask.taskQueue.add(connectionTask.pendingTask);
                DispatchAction taskToExecute = new DispatchAction(5, connectionTask);
                connectionTask.postTask(new DispatchRunnable5(18, connectionTask, taskToExecute), "fireOpenConnection");
                return;
            case 22:
                // Runs the fallback task, then ends the current trace section whether the task
                // succeeds or throws.
                FallbackExecutorTask fallbackTask = (FallbackExecutorTask) target;
                CronetLogger.log("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    fallbackTask.run();
                } catch (Throwable th) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
                Trace.endSection();
                return;
            case 23:
                drainTaskQueue();
                return;
            case 24:
                updateRecommendedApps();
                return;
            case 25:
                // Decodes the blur source drawable and blurs it with the arguments 16 and 2.
                LauncherGuideActivity launcherGuideActivity = (LauncherGuideActivity) target;
                int guideFlag = LauncherGuideActivity.DEFAULT_VALUE;
                Bitmap blurBitmap = HotWordParser.blur(launcherGuideActivity, BitmapFactory.decodeResource(launcherGuideActivity.getResources(), R.drawable.android_r_recommend_blur), 16, 2);
                // The bitmap is handed to the UI thread through a DispatchRunnable4 of kind 18
                // only when blurring produced one.
                if (blurBitmap != null) {
                    launcherGuideActivity.runOnUiThread(new DispatchRunnable4(18, launcherGuideActivity, blurBitmap));
                    return;
                }
                return;
            case 26:
                // Reapplies the stored theme and colour to a clock widget. This needs a wrap view
                // and a LauncherAppWidgetInfo tag with an id above 0; otherwise nothing happens.
                NiceClockWidgetView niceClockWidgetView = (NiceClockWidgetView) target;
                WidgetWrapView widgetWrapView = niceClockWidgetView.wrapView;
                if (widgetWrapView != null) {
                    Object tag = niceClockWidgetView.getTag();
                    int widgetId = -1;
                    if (tag instanceof LauncherAppWidgetInfo) {
                        // The long id is narrowed to int.
                        widgetId = (int) ((LauncherAppWidgetInfo) tag).id;
                    }
                    if (widgetId > 0) {
                        ArrayList configs = new ArrayList();
                        int defaultIndex = WidgetConfigUtils.defaultIndex;
                        String clockWidgetTheme = UserManagerCompat.getClockWidgetTheme(niceClockWidgetView.getContext(), widgetId);
                        // Clock7 and Clock8 use a 4x2 size, and every other theme uses 2x2.
                        String sizeSpec = "2x2";
                        if (TextUtils.equals(clockWidgetTheme, "Clock7") || TextUtils.equals(clockWidgetTheme, "Clock8")) {
                            sizeSpec = "4x2";
                        }
                        // The default-first key becomes Clock1 after the size is chosen, so it
                        // keeps 2x2.
                        if ("kk_clock_theme_key_default_first".equals(clockWidgetTheme)) {
                            clockWidgetTheme = "Clock1";
                        }
                        EditActivity.collectWidgetConfigs(configs, sizeSpec, clockWidgetTheme);
                        // The first collected config is the fallback when no type matches the
                        // theme. This requires at least one config to have been collected, since
                        // get(0) throws on an empty list.
                        WidgetConfig2 chosenConfig = (WidgetConfig2) configs.get(0);
                        Iterator it2 = configs.iterator();
                        while (it2.hasNext()) {
                            WidgetConfig2 candidate = (WidgetConfig2) it2.next();
                            if (TextUtils.equals(candidate.type, clockWidgetTheme)) {
                                chosenConfig = candidate;
                                break;
                            }
                        }
                        widgetWrapView.applyConfig(chosenConfig, null, null, widgetId);
                        int defaultIndex2 = WidgetConfigUtils.defaultIndex;
                        niceClockWidgetView.updateWidgetColor(UserManagerCompat.getWidgetColor(niceClockWidgetView.getContext(), widgetId));
                        return;
                    }
                    return;
                }
                return;
            case 27:
                // Same centre-in-bounds check as kind 11, against maxX and maxY, before tickTask
                // is posted.
                ClockFaceHolder clockFaceHolder = (ClockFaceHolder) target;
                int[] position = new int[2];
                clockFaceHolder.getLocationInWindow(position);
                position[0] = (clockFaceHolder.getWidth() / 2) + position[0];
                position[1] = (clockFaceHolder.getHeight() / 2) + position[1];
                if (position[0] <= 0 || position[0] > clockFaceHolder.maxX || position[1] <= 0 || position[1] > clockFaceHolder.maxY) {
                    return;
                }
                clockFaceHolder.post(clockFaceHolder.tickTask);
                return;
            case 28:
                PreviewSurfaceRenderer.initPreview((PreviewSurfaceRenderer) target);
                return;
            default:
                // Shows a long network-error toast only while the activity is marked active, then
                // clears the flag so later runs show nothing. Any exception is ignored.
                PrimeActivity primeActivity = (PrimeActivity) target;
                int primeFlag = PrimeActivity.defaultFlag;
                try {
                    if (primeActivity.active) {
                        ResourceUtils.makeToast(primeActivity, R.string.prime_network_error_msg, 1).show();
                        primeActivity.active = false;
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    return;
                }
        }
    }
}
