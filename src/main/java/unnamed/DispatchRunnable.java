/*
 * Packs many small UI, clock, billing and data steps into a single Runnable whose int kind picks
 * the branch in run() and whose target is cast to the type that branch needs. Several branches
 * post this same instance again (the minute clock, the one-second clock face, the slice expiry
 * check), so one object can keep rescheduling itself. drainQueue is a separate loop that pulls
 * tasks from a TaskScheduler target and runs them one at a time. On failure it hands the remaining
 * work to a fresh execution of this runnable on the scheduler's thread pool.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SearchViewAccess;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.motion.widget.MotionLayoutAccess;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.slice.widget.SliceView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPagerAccess;

import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lib.liveeffect.fingerslideanim.FingerSlideAnimView;
import com.midelor.launcherguide.GuideSetDefaultActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.mi.blurfilter.TeachingView;
import com.mi.draggablegridviewpager.DraggableGridViewPager;
import com.mi.launcher.Launcher;
import com.mi.launcher.LogDecelerateInterpolator;
import com.mi.sidebar.ui.HorizontalListView;
import com.mi.switchwidget.util.DraggableGridView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

import kotlin.Unit;

/**
 * Kind and target must be paired correctly: a target of the wrong type only fails with
 * ClassCastException when run() reaches the cast.
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DispatchRunnable(int kind, Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Repeats take-then-run until awaitNextTask returns null. The next task is taken while holding
     * the scheduler's monitor, but it runs outside the lock so other threads can enqueue
     * meanwhile.
     */
    private final void drainQueue() {
        while (true) {
            ScheduledTask firstTask;
            synchronized (target) {
                firstTask = ((TaskScheduler)target).awaitNextTask();
            }
            // A null task means nothing is left to run, and returning ends this drain.
            if (firstTask == null) {
                return;
            }

            TaskGroup queue = firstTask.queue;
            final TaskScheduler taskRunner = (TaskScheduler) target;
            // Timing and log lines are produced only when FINE logging is enabled, so startNanos
            // is read only in that case.
            final boolean loggable = TaskScheduler.logger.isLoggable(Level.FINE);
            long startNanos = -1;
            if (loggable) {
                startNanos = System.nanoTime();
                SizeFactory.log(firstTask, queue, "starting");
            }

            try {
                // The flag stays false when runTask throws. That is how the finally block tells a
                // failure from a normal return.
                boolean completedNormally = false;
                try {
                    TaskScheduler.runTask(taskRunner, firstTask);
                    completedNormally = true;
                } finally {
                    // a failed task hands the draining over to a fresh run of this runnable
                    if (!completedNormally) {
                        ((ThreadPoolExecutor)taskRunner.backend.executor).execute(this);
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                if (loggable) {
                    SizeFactory.log(firstTask, queue, "failed a run in " + SizeFactory.formatDuration(System.nanoTime() - startNanos));
                }
                // Rethrowing ends this loop and this thread's drain. The runnable already
                // re-submitted to the executor carries on with the remaining tasks.
                throw t;
            }
            if (loggable) {
                SizeFactory.log(firstTask, queue, "finished run in " + SizeFactory.formatDuration(System.nanoTime() - startNanos));
            }
        }
    }

    @Override
    public final void run() {
        // Any kind from 0 to 28 has its own branch, and any other value falls to the ViewPager
        // default.
        switch (kind) {
            case 0:
                ActionBarOverlayLayout loc = (ActionBarOverlayLayout) target;
                // Passing the largest int asks for the greatest hide offset. The layout limits
                // this to the action bar's height, so the bar ends fully hidden.
                loc.setActionBarHideOffset(Integer.MAX_VALUE);
                break;
            case 1:
                BillingConnector screenObserver = (BillingConnector)target;
                // The listener is told first. The follow-up action (an ActionRunnable of kind 6 on
                // the same connector) then runs at once when setup is already done, otherwise it
                // is queued on the client until it connects.
                screenObserver.listener.onBillingClientSetupFinished();

                ActionRunnable setupAction = new ActionRunnable(6, screenObserver);

                if (screenObserver.setupDone) {
                    setupAction.run();
                } else {
                    screenObserver.client.runWhenConnected(new PendingBillingAction(screenObserver, setupAction));
                }
                break;
            case 2:
                CallInfo cI = (CallInfo) target;
                // Clearing the flag first allows a later settle step to be posted again.
                cI.settlePosted = false;
                BottomSheetBehavior bS = (BottomSheetBehavior)cI.behavior;
                // continueSettling(true) returns true while the drag helper is still moving the
                // sheet, so settleTo is called again with the same target. Once it stops and the
                // sheet still reports STATE_SETTLING, the final state is set directly.
                if (BottomSheetAccess.viewDragHelper(bS) != null && BottomSheetAccess.viewDragHelper(bS).continueSettling(true)) {
                    cI.settleTo(cI.targetState);
                } else if (BottomSheetAccess.state(bS) == BottomSheetBehavior.STATE_SETTLING) {
                    BottomSheetAccess.setStateInternal(bS, cI.targetState);
                }

                break;
            case 3:
                ClockUpdater cc = (ClockUpdater) target;
                ClockHost hostClock = cc.host;
                // Any pending copy of this runnable is removed before a new one is posted, so at
                // most one tick stays queued. Once running turns false, nothing is re-posted and
                // the ticking stops.
                hostClock.getHostView().removeCallbacks(this);
                if (cc.running) {
                    cc.updateTime();

                    // The delay reaches the start of the next whole minute. At 10:15:42.300 the
                    // end time is 10:16:00.000, giving 17 700 ms; exactly on a minute boundary it
                    // gives 60 000 ms.
                    long now = System.currentTimeMillis();
                    Calendar endTime = Calendar.getInstance();
                    endTime.setTimeInMillis(now);
                    endTime.add(Calendar.MINUTE, 1);
                    endTime.set(Calendar.SECOND, 0);
                    endTime.set(Calendar.MILLISECOND, 0);

                    long tTime = endTime.getTimeInMillis() - now;
                    // 1000 ms is used whenever the computed gap is not positive.
                    long runtime = tTime > 0 ? tTime : 1000L;

                    hostClock.getHostView().postDelayed(this, runtime);
                }
                break;
            case 4:
                NumberPreview preview = (NumberPreview) ((ViewClickDispatcher)target).target;
                preview.progressView.setVisibility(View.GONE);
                preview.numberText.setVisibility(View.VISIBLE);
                // nextInt(101) yields 0 to 100 inclusive. The number replaces the progress view in
                // the same step.
                preview.numberText.setText(String.valueOf(preview.random.nextInt(101)));
                break;
            case 5:
                DraggableGridView gridView = ((GridRefreshTask) target).gridView;
                // Dragging is stopped before items are laid out and refreshed, so the relayout
                // does not work on a dragged item.
                gridView.stopDrag();
                gridView.relayoutItems();
                gridView.refreshItems();
                break;
            case 6:
                DraggableGridViewPager.scrollToPendingPage((DraggableGridViewPager) target);
                break;
            case 7:
                androidx.recyclerview.widget.d dI;
                dI = (androidx.recyclerview.widget.d) target;
                ValueAnimator animator = dI.z;
                // State 1 cancels the animator and falls through to the state 2 work. Both move A
                // to 3 and animate from the current animated value down to 0 over 500 ms; any
                // other state does nothing.
                switch (dI.A) {
                    case 1:
                        animator.cancel();
                        // fall through
                    case 2:
                        dI.A = 3;
                        animator.setFloatValues(
                                (((Float)animator.getAnimatedValue()).floatValue()), 0.0F);
                        animator.setDuration(500L);
                        animator.start();
                }
                break;
            case 8:
                FingerSlideAnimView slideView = (FingerSlideAnimView) target;
                // Redraws first. The next frame is scheduled only while trails remain, about every
                // 10 ms, and an empty list stops the animation without re-posting.
                slideView.postInvalidate();

                if (slideView.trails.size() <= 0) {
                    slideView.stopAnimation();
                    return;
                }
                slideView.postDelayed(slideView.frameRunnable, 10);
                break;
            case 9:
                ViewParent parent = ((ParentTouchBlocker)target).targetView.getParent();
                // The parent is null when the view is detached. Otherwise the parent is asked not
                // to intercept touches, so the target view keeps the gesture.
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case 10:
                ((androidx.fragment.app.b0) target).A(true);
                break;
            case 11:
                GuideSetDefaultActivity gG = (GuideSetDefaultActivity) target;
                // The container is made fully opaque before the enter and hint animators start.
                gG.guideContainer.setAlpha(1.0f);
                gG.enterAnimator.start();
                gG.hintAnimator.start();

                GuideSetDefaultView gGV = gG.guideView;
                // The loop animator is restarted only while remainingLoops is not zero, and each
                // run uses up one loop.
                if (gGV != null && gGV.remainingLoops != 0) {
                    if (gGV.loopAnimator != null) {
                        gGV.loopAnimator.start();
                    }
                    gGV.remainingLoops--;
                }

                break;
            case 12:
                ((HorizontalListView) target).requestLayout();
                break;
            case 13:
                IconShapeRepository pI = (IconShapeRepository) target;
                TypedHolder    providerHelperr = pI.providerHelper;
                // Works only when a current icon shape is set. The first column of the first row
                // of the name query is copied under the key name to the preview URI, and an empty
                // string is not written.
                if (IconShapeStore.get(pI.context).currentShape != null) {
                    Cursor cursor = pI.contentResolver.query(((UriFactory)providerHelperr.extra).buildUri("icon_shape_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            if (cursor.moveToFirst()) {
                                String string = cursor.getString(0);
                                if (!TextUtils.isEmpty(string)) {
                                    ContentValues cV = new ContentValues();
                                    cV.put("name", string);
                                    pI.contentResolver.update(((UriFactory)providerHelperr.extra).buildUri("icon_shape_name_preview"), cV, null, null);
                                }
                            }
                        }
                        // The cursor is closed whenever it was returned, including when it held no
                        // rows.
                        cursor.close();
                    }
                }
                break;
            case 14:
                IconShapeSettingActivity iAC = (IconShapeSettingActivity) target;
                ArrayList<Bitmap> icons = iAC.iconBitmaps;
                PackageManager manager = iAC.getPackageManager();

                // Adds one bitmap per sample app, in list order. The first resolved activity's
                // icon, scaled at 1.0, is used, or a bitmap built from the app's fallback icon
                // when nothing resolves.
                for (int i = 0; i < IconShapeSettingActivity.sampleApps.size(); i++) {
                    AppEntry info = (AppEntry) IconShapeSettingActivity.sampleApps.get(i);
                    List<ResolveInfo> packageApps = manager.queryIntentActivities(info.intent, 0);
                    if (packageApps.size() > 0) {
                        Drawable baseIcon = packageApps.get(0).loadIcon(manager);
                        icons.add(WindowUtils.scaleIcon(1.0f, iAC.getApplicationContext(), baseIcon));
                    } else {
                        icons.add(Bitmap.createBitmap(info.fallbackIcon));
                    }
                }
                // showIcons runs only after every sample app has its bitmap in the list.
                iAC.showIcons();
                break;
            case 15:
                ImageSelectorActivity aC = (ImageSelectorActivity) target;
                // Fades the label out over 300 ms. Clearing the flag makes a repeated call do
                // nothing until the overlay is shown again.
                if (aC.overlayVisible) {
                    ObjectAnimator.ofFloat(aC.overlayLabel, "alpha", 1.0f, 0.0f).setDuration(300).start();
                    aC.overlayVisible = false;
                }
                break;
            case 16:
                FocusableContainer viewTreeObserver = (FocusableContainer)target;
                ViewGroup viewGroup = viewTreeObserver.container;
                // The container reports itself as an available focusable view.
                viewGroup.focusableViewAvailable(viewGroup);
                break;

            case 17:
                LiveValue liveValue = (LiveValue) target;
                Object newValue = null;
                // The pending value is taken and reset to NOT_SET in one locked step, so a writer
                // using the same lock finds the slot empty afterward. setValue runs outside the
                // lock.
                synchronized (liveValue.dataLock) {
                    newValue = liveValue.pendingData;
                    liveValue.pendingData = LiveValue.NOT_SET;
                }
                liveValue.setValue(newValue);
                break;

            case 18:
                MotionLayoutAccess.applyStateCache((MotionLayout) target);
                break;
            case 19:
                ClockFaceHolder cFH = (ClockFaceHolder) target;
                ActionRunnable sR = cFH.tickRunnable;
                // The tick runnable is posted only when both it and its handler exist.
                if (sR != null) {
                    Handler timeTickHandler = cFH.tickHandler;
                    if (timeTickHandler != null) {
                        timeTickHandler.post(sR);
                    }
                }
                try {
                    // This instance re-posts itself every 1000 ms on the holder. Failures from
                    // postDelayed are swallowed so the branch never throws here.
                    cFH.postDelayed(this, 1000L);
                } catch (Exception ignored) { }
                break;
            case 20:
                Calendar cal = Calendar.getInstance();
                int minute = cal.get(Calendar.MINUTE);
            {
                boolean is24Hour = DateFormat.is24HourFormat(((ClockWidgetView) target).getContext());
                // In 12-hour mode HOUR gives 0 to 11, and 0 is shown as 12. Both fields are
                // zero-padded digit by digit, so 9:05 becomes 09 and 05.
                int hour = is24Hour
                        ? cal.get(Calendar.HOUR_OF_DAY)
                        : cal.get(Calendar.HOUR);
                if (!is24Hour && hour == 0) {
                    hour = 12;
                }

                ClockWidgetView hC = (ClockWidgetView) target;
                hC.hourText.setText("" + (hour / 10) + (hour % 10));
                hC.minuteText.setText("" + (minute / 10) + (minute % 10));
                // Weekday and date are formatted in English regardless of device locale, as in
                // Friday and March 07.
                java.text.DateFormat fm = new SimpleDateFormat("EEEE", Locale.ENGLISH);
                Date date = new Date(System.currentTimeMillis());
                String date_string = fm.format(date);
                hC.weekText.setText(date_string);
                SimpleDateFormat format2 = new SimpleDateFormat("MMMM dd",Locale.ENGLISH);
                String date_string2 = format2.format(date);

                hC.dateText.setText(date_string2);
            }
            break;
            case 21:
                LifecycleTarget mm = (LifecycleTarget) target;
                // The target registers itself as a listener on its own lifecycle.
                mm.lifecycle.addListener(mm);
                break;
            case 22:
                try {
                    ((Runnable)target).run();
                } catch (Exception exception) {
                    AppState.logError("Executor", "Background execution failure.", exception);
                }
                break;
            case 23:
                SearchActivity act = (SearchActivity) ((TypeSwitchAdapter)target).target;
                String topSitesText = null;
                // A missing file or blank text hides the top-sites container. Otherwise the text
                // is parsed, the shared list is handed to the adapter and the adapter is
                // refreshed.
                File file = FileUtils.getFile(act, "TopSites.txt");
                if (file != null) {
                    topSitesText = FileUtils.readText(file);
                }
                if (!TextUtils.isEmpty(topSitesText)) {
                    act.binding.topSitesContainer.setVisibility(View.VISIBLE);
                    act.topSites = HotWordParser.parse(topSitesText);
                    TopSitesAdapter adapter = act.topSitesAdapter;
                    adapter.items = act.topSites;
                    adapter.notifyDataSetChanged();
                } else {
                    act.binding.topSitesContainer.setVisibility(View.GONE);
                }
                break;
            case 24:
                SearchView searchView = (SearchView) target;
                SearchViewAccess.updateFocusedState(searchView);
                break;
            case 25:
                SliceView sliceView = (SliceView) target;
                SliceCache slice = sliceView.e;
                // A refresh happens only when a cached slice exists and has expired. Posting this
                // instance again every 60 000 ms keeps the check repeating.
                if (slice != null && slice.isExpired()) {
                    sliceView.b.setShowLastUpdated(true);
                    sliceView.b.setSliceContent(sliceView.a);
                }
                sliceView.d.postDelayed(this, 60000);
                break;
            case 26:
                // the magic finger list was rebuilt (MagicFingerAdapter.onDataLoaded)
                ((MagicFingerAdapter) target).notifyDataSetChanged();
                break;
            case 27:
                TeachingView view = (TeachingView) target;
                // Nothing happens unless the static launcher flag is set.
                if (Launcher.isShowTeachingView) {
                    view.tipView.setVisibility(View.GONE);
                    view.fingerShadow.setVisibility(View.VISIBLE);
                    view.fingerView.setVisibility(View.VISIBLE);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    view.windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                    int screenHeight = displayMetrics.heightPixels;
                    // Finger and shadow start at the same offset, 20 dp right and 80 dp down, and
                    // their animators match. The shadow therefore tracks the finger.
                    view.fingerView.setTranslationX(20 * displayMetrics.density);
                    view.fingerView.setTranslationY(80 * displayMetrics.density);
                    view.fingerShadow.setTranslationX(20 * displayMetrics.density);
                    view.fingerShadow.setTranslationY(80 * displayMetrics.density);
                    // Rises from 80 dp down to a fifth of the screen height above the start, using
                    // integer division: a 2400 px screen ends at -480 px, over 2000 ms.
                    view.fingerAnimator = ObjectAnimator.ofFloat(view.fingerView, "translationY", 80 * displayMetrics.density, -screenHeight / 5);
                    view.fingerAnimator.setDuration(2000L);
                    view.fingerAnimator.setInterpolator(new LogDecelerateInterpolator(100));
                    view.fingerAnimator.start();

                    view.shadowAnimator = ObjectAnimator.ofFloat(view.fingerShadow, "translationY", 80 * displayMetrics.density, -screenHeight / 5);
                    view.shadowAnimator.setDuration(2000L);
                    view.shadowAnimator.setInterpolator(new LogDecelerateInterpolator(100));
                    view.shadowAnimator.start();

                    // Forty deferred steps are posted at 50, 100, up to 2000 ms, so the last lands
                    // as the 2000 ms animation ends.
                    long moveDelay = 50;
                    for (int i = 0; i < 40; i++) {
                        view.postDelayed(new DeferredAction(8, view, displayMetrics, false), moveDelay);
                        moveDelay += 50;
                    }

                    view.resetTask = new TeachingResetTask(view, 0);
                    TeachingViewTask teachingViewTask = new TeachingViewTask(view, 0);
                    view.teachingTask = teachingViewTask;
                    // The teaching task is posted at the same 2000 ms mark as the last deferred
                    // step.
                    view.postDelayed(teachingViewTask, 2000L);
                }
                break;
            case 28:
                VideoFolderCallback ccc = (VideoFolderCallback) target;
                VideoSelectorActivity vAS = ccc.activity;
                // Runs only with at least one folder. It shows the folder list with a fresh
                // adapter whose listener is a new callback on the same activity, then selects the
                // first folder.
                if (vAS.folders != null && !vAS.folders.isEmpty()) {
                    ArrayList<VideoFolder> arra = vAS.folders;
                    if (arra != null && !arra.isEmpty()) {
                        vAS.folderListShown = true;
                        vAS.folderList.setLayoutManager(new LinearLayoutManager(vAS));
                        VideoFolderAdapter adapterr = new VideoFolderAdapter(vAS, vAS.folders, true);
                        adapterr.listener = new VideoFolderCallback(vAS);
                        vAS.folderList.setAdapter(adapterr);
                    }
                    vAS.selectFolder((VideoFolder) vAS.folders.get(0));
                }
                break;
            default:
                ViewPager vp = (ViewPager) target;
                // Scroll state 0 is ViewPager's idle state. It is set before populate, so the
                // pager lays out pages as idle.
                ViewPagerAccess.setScrollState(vp, 0);
                ViewPagerAccess.populate(vp);
                break;
        }
    }
}
