/*
 * Runs one of many unrelated UI and background actions, chosen by type, and each case casts
 * payload to the object it works on. Callers create an instance with a type and a payload, then
 * post or execute it; run reads only those two final fields. Some cases reschedule this same
 * instance, types 13 and 22 through a handler, so one object can act as a repeating tick. Type 5
 * removes its own pending copies before it acts.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ProgressBar;

import androidx.appcompat.widget.SearchView;

import com.airbnb.lottie.LottieAnimationView;
import com.example.search.SearchActivity;
import com.extra.iconshape.activity.IconShapeSettingActivity;
import com.gallery.imageselector.ImageSelectorActivity;
import com.midelor.launcherguide.GuideSetDefaultView;
import com.mi.animation.AVLoadingIndicatorView;
import com.mi.draggablegridviewpager.DraggableGridViewPager;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.cool.R;
import com.mi.ripple.layout.RippleView;
import com.mi.slidingmenu.BaseActivity;
import com.mi.slidingmenu.BaseContainer;

import java.io.File;
import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Random;

public final class ActionRunnable2 implements Runnable {
   /**
    * Selects the branch in run; any value with no case of its own, negatives included, goes to the
    * default branch, which clears the search suggestions cursor.
    */
   public final int type;
   /**
    * The object the chosen branch acts on; its runtime class has to match the branch's cast, or
    * run throws ClassCastException.
    */
   public final Object payload;

   public ActionRunnable2(int type, Object payload) {
      this.type = type;
      this.payload = payload;
   }

   @Override
   public final void run() {
      int type = this.type;
      String hotWords = null;
      switch(type) {
      case 0:
         // The grace period flag is cleared first, so gcFragments already sees it as false.
         FragmentCollector host = (FragmentCollector)this.payload;
         host.mIsInGracePeriod = false;
         host.gcFragments();
         return;
      case 1:
         AVLoadingIndicatorView aviView = (AVLoadingIndicatorView)this.payload;
         int minDuration = AVLoadingIndicatorView.MIN_DURATION;
         // GONE hides the indicator and also gives up its layout space.
         aviView.setVisibility(View.GONE);
         return;
      case 2:
         SharedRegistry referenceObserver = (SharedRegistry)this.payload;

         // drains the reference queue until the thread is interrupted
         while(true) {
            try {
               // remove() blocks until a reference is enqueued, so this branch holds its thread
               // until it is interrupted.
               TrackedReference tx = (TrackedReference)((ReferenceQueue)referenceObserver.value).remove();
               // Every reference taken off the queue goes to release, one per loop.
               referenceObserver.release(tx);
            } catch (InterruptedException e) {
               // Throwing InterruptedException cleared the interrupt flag, so it is set again here
               // for code further up this thread.
               Thread.currentThread().interrupt();
               return;
            }
         }
      // Types 3 and 4 both dispatch READY; type 4 reaches its dispatcher through a field of the
      // holder.
      case 3:
         ((EventDispatcher)this.payload).dispatch(DispatchEvent.READY);
         return;
      case 4:
         ((EventDispatcherHolder)this.payload).dispatcher.dispatch(DispatchEvent.READY);
         return;
      case 5:
         ComposeHostView fastScroller = (ComposeHostView)this.payload;
         // Removing any other pending run of this same runnable first means one post produces one
         // replay.
         fastScroller.removeCallbacks(this);
         MotionEvent lastEvent = fastScroller.previousMotionEvent;
         // With no stored event there is nothing to replay.
         if (lastEvent == null) {
            return;
         }

         // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE. A mouse stops replaying after action 10
         // (HOVER_EXIT) or 1 (UP); any other tool stops only after UP.
         boolean isMouseEvent = lastEvent.getToolType(0) == 3;
         int action = lastEvent.getActionMasked();
         if (isMouseEvent) {
            if (action != 10 && action != 1) {
               // Actions 7 (HOVER_MOVE) and 9 (HOVER_ENTER) are replayed as 7 and all others as 2
               // (MOVE), stamped with relayoutTime; for example, a mouse whose last event was
               // HOVER_ENTER gets a simulated HOVER_MOVE.
               fastScroller.sendSimulatedEvent(lastEvent, action != 7 && action != 9 ? 2 : 7, fastScroller.relayoutTime, false);
               return;
            }
         } else if (action != 1) {
            fastScroller.sendSimulatedEvent(lastEvent, action != 7 && action != 9 ? 2 : 7, fastScroller.relayoutTime, false);
            return;
         }
         return;
      case 6:
         MenuFragment mFrag = ((BaseActivity)this.payload).getMFrag();
         mFrag.getClass();
         // The begin and end markers share one key and enclose all of the sidebar-entry work
         // below.
         EventTracker.begin("anr_enter_sidebar_s_p");
         // loadingStarted lets the loading bar and the async load happen once per fragment,
         // however often the sidebar is entered; a fragment that has no context yet is skipped
         // until a later entry.
         if (!mFrag.loadingStarted && mFrag.getContext() != null) {
            mFrag.loadingStarted = true;
            mFrag.loadingBar = (ProgressBar)LayoutInflater.from(mFrag.getContext()).inflate(R.layout.sidebar_loading, mFrag.container, false);
            mFrag.container.addView(mFrag.loadingBar);
            // The load goes through AppState.runAsync with a worker task and a completion
            // dispatcher, both tied to this fragment.
            AppState.runAsync(new TaskRunnable4(1, mFrag), new Dispatcher(17, mFrag));
         }

         ArrayList containers = mFrag.containers;
         // Notifying containers and refreshing the state view both sit inside this check, so a
         // null list skips both.
         if (containers != null) {
            Iterator iterator = containers.iterator();

            while(iterator.hasNext()) {
               View child = (View)iterator.next();
               // onSidebarEnter goes only to children that are BaseContainer; other views in the
               // list are passed over.
               if (child instanceof BaseContainer) {
                  ((BaseContainer)child).onSidebarEnter();
               }
            }

            SystemStateInfoView stateView = mFrag.stateInfoView;
            if (stateView != null) {
               MultiTaskRunnable4 refreshTask = stateView.refreshTask;
               Handler handler = stateView.handler;
               // receiverRegistered stops the refresh from starting twice, and removing the task
               // before posting it leaves at most one copy waiting on the handler.
               if (!stateView.receiverRegistered) {
                  stateView.receiverRegistered = true;
                  handler.removeCallbacks(refreshTask);
                  handler.post(refreshTask);
               }
            }
         }

         EventTracker.end("anr_enter_sidebar_s_p", true);
         return;
      case 7:
         BillingManager billingHelper = (BillingManager)this.payload;
         // The listener is told setup has finished before the connection state is checked.
         billingHelper.listener.onBillingClientSetupFinished();
         MultiTaskRunnable4 setupTask = new MultiTaskRunnable4(7, billingHelper);
         // If already connected, the setup task runs at once on this thread; if not, it is handed
         // to startConnection inside a DefaultSpec of type 6 together with this helper.
         if (billingHelper.connected) {
            setupTask.run();
            return;
         }

         billingHelper.client.startConnection(new DefaultSpec(6, billingHelper, setupTask, false));
         return;
      case 8:
         LongPressHandler longPressTimer = (LongPressHandler)this.payload;
         View longClickView = longPressTimer.view;
         View anchorView = longPressTimer.view;
         // The long click fires only when the view is long-clickable, still has a parent, has
         // window focus, has not already fired for this press, and performLongClick reports it
         // handled the click.
         if (longClickView.isLongClickable() && anchorView.getParent() != null && anchorView.hasWindowFocus() && !longPressTimer.performed && anchorView.performLongClick()) {
            // Clearing the pressed state and setting performed keep a later run from firing a
            // second long click for the same press.
            anchorView.setPressed(false);
            longPressTimer.performed = true;
         }

         return;
      case 9:
         Calendar clockTime = Calendar.getInstance();
         // Calendar fields 10, 12 and 13 are HOUR (0 to 11), MINUTE and SECOND.
         int hour = clockTime.get(10);
         int minute = clockTime.get(12);
         int second = clockTime.get(13);
         boolean secondHandPaused = ClockView.secondHandPaused;
         ClockView clockView = (ClockView)this.payload;
         View minuteHand = clockView.minuteView;
         View hourHand = clockView.hourView;
         // While the second hand is paused, the hands sit on whole minutes and the second hand is
         // not moved.
         if (secondHandPaused) {
            // The hour hand turns 30 degrees per hour plus half a degree per minute; at 3:20 it
            // points to 90 + 10 = 100 degrees.
            hourHand.setRotation((float)minute / 2.0F + (float)(hour * 30));
            minuteHand.setRotation((float)(minute * 6));
            return;
         }

         // When running, each hand also follows the seconds: at 3:20:30 the hour hand is at 100 +
         // 30/120 = 100.25 degrees, the minute hand at 120 + 3 = 123 degrees and the second hand
         // at 180 degrees.
         hourHand.setRotation((float)second / 120.0F + ((float)minute / 2.0F + (float)(hour * 30)));
         minuteHand.setRotation((float)second / 10.0F + (float)(minute * 6));
         clockView.secondView.setRotation((float)(second * 6));
         return;
      case 10:
         String[] randStr = new String[]{"Yes", "No"};
         // nextInt(2) is 0 or 1, so "Yes" and "No" are equally likely.
         int randNum = (new Random()).nextInt(2);
         ((AnswerHolder)((ViewBinder)this.payload).target).answerView.setText(randStr[randNum]);
         ((AnswerHolder)((ViewBinder)this.payload).target).answerView.setVisibility(View.VISIBLE);
         return;
      case 11:
         DraggableGridViewPager dragPager = (DraggableGridViewPager)this.payload;
         // Acts only while longPressPending is set; otherwise the run does nothing.
         if (dragPager.longPressPending) {
            // Haptic constant 0 is HapticFeedbackConstants.LONG_PRESS.
            dragPager.performHapticFeedback(0);
            dragPager.draggedIndex = dragPager.lastDownIndex;
            // Asks the parent not to intercept later touch events, so a scrolling parent cannot
            // take over the drag that starts here.
            ViewParent parent = dragPager.getParent();
            if (parent != null) {
               parent.requestDisallowInterceptTouchEvent(true);
            }

            // Both indexes go back to -1 and the pending flag is cleared, so this drag start
            // happens only once per press.
            dragPager.lastTargetIndex = -1;
            dragPager.animateDragged();
            dragPager.lastDownIndex = -1;
            dragPager.longPressPending = false;
            return;
         }

         return;
      case 12:
         PieDrawable pieDrawable = (PieDrawable)this.payload;
         // update runs before invalidateSelf so that the redraw uses the new state.
         pieDrawable.update(true);
         pieDrawable.invalidateSelf();
         return;
      case 13:
         DecorationView decorationView = (DecorationView)this.payload;
         LottieAnimationView lottieView = decorationView.lottieView;
         // Progress is saved only when the animation view exists, under lottie_progress in the
         // DecorationView preferences.
         if (lottieView != null) {
            float progress = lottieView.getProgress();
            decorationView.getContext().getSharedPreferences("DecorationView", Context.MODE_PRIVATE).edit().putFloat("lottie_progress", progress).apply();
         }

         Handler progressHandler = decorationView.handler;
         // Reposts itself every 50 ms for as long as the handler is non-null, which makes this a
         // repeating save; a null handler ends the loop after the current run.
         if (progressHandler != null) {
            progressHandler.postDelayed(this, 50L);
         }

         return;
      case 14:
         ForwardingTouchHelper forwarder = (ForwardingTouchHelper)this.payload;
         // Pending forwarding callbacks are cleared before the check, so only this run acts on the
         // gesture.
         forwarder.clearCallbacks();
         View sourceView = forwarder.sourceView;
         // Forwarding starts only for an enabled view that is not long-clickable, and only if
         // onForwardingStarted agrees.
         if (sourceView.isEnabled() && !sourceView.isLongClickable() && forwarder.onForwardingStarted()) {
            sourceView.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            // Action 3 is ACTION_CANCEL: the source view receives a cancel at the current uptime
            // so it drops its own touch sequence, and the event is then recycled, as obtain
            // requires.
            MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
            sourceView.onTouchEvent(cancelEvent);
            cancelEvent.recycle();
            forwarder.forwarding = true;
            return;
         }

         return;
      case 15:
         ((androidx.fragment.app.Fragment)this.payload).startPostponedEnterTransition();
         return;
      case 16:
         GuideSetDefaultView guideView = (GuideSetDefaultView)((AnimationLoop)this.payload).target;
         // remainingLoops counts the loops still to run, and at zero the run does nothing.
         // Otherwise each run starts the animator once, if there is one, and uses up one loop
         // either way.
         if (guideView.remainingLoops != 0) {
            AnimatorSet animator = guideView.loopAnimator;
            if (animator != null) {
               animator.start();
            }

            --guideView.remainingLoops;
         }

         return;
      case 17:
         IconBackPreviewLoader previewLoader = (IconBackPreviewLoader)this.payload;
         ProviderConfig config = previewLoader.config;
         // Without a loaded ThemeSettings value, the preview is left alone.
         if ((ThemeSettings)SharedRegistry.getInstance(previewLoader.context).value == null) {
            return;
         }

         // Copies the current icon back name from the provider into its preview entry: the first
         // column of the first row, written under the name key.
         Cursor cursor = previewLoader.resolver.query(((UriFactory)config.uriFactory).buildUri("icon_back_name"), null, null, null, null);
         if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.moveToFirst()) {
               String backName = cursor.getString(0);
               // A null or empty name leaves the preview as it was.
               if (!TextUtils.isEmpty(backName)) {
                  ContentValues values = new ContentValues();
                  values.put("name", backName);
                  previewLoader.resolver.update(((UriFactory)config.uriFactory).buildUri("icon_back_name_preview"), values, null, null);
               }
            }

            // The cursor is closed whether or not a name was copied.
            cursor.close();
            return;
         }

         return;
      case 18:
         IconShapeSettingActivity settingActivity = (IconShapeSettingActivity)this.payload;
         ArrayList originalIconsCopy = settingActivity.originalIcons;
         ArrayList customIconsCopy = settingActivity.customIcons;
         // applying is set and the shape cache emptied before the loop, so every icon below is
         // rebuilt.
         settingActivity.applying = true;
         settingActivity.iconShapeHelper.getClass();
         IconShapeHelper.cache.clear();
         ShapeDefaults shapeDefaults = IconShapeCache.defaults;
         AdaptiveIconShape shape = IconShapePrefs.getIconShape(settingActivity);
         int index;
         // The shape path is rebuilt only when the configured shape differs from the cached one.
         if (IconShapeCache.currentShape != shape) {
            IconShapeCache.shapePath = IconShapeCache.buildShapePath(shape);
            IconShapeCache.currentShape = shape;
         }

         // With no app entries there is nothing to reshape.
         if (IconShapeSettingActivity.appEntries.size() <= 0) {
            return;
         }

         index = 0;

         while(true) {
            Bitmap tempBitmap;
            if (index >= IconShapeSettingActivity.appEntries.size()) {
               return;
            }

            AppEntry b = (AppEntry)IconShapeSettingActivity.appEntries.get(index);
            // A custom icon at the same index is used ahead of the original; with 3 custom icons,
            // for example, entry 5 falls back to originalIcons.get(5).
            if (customIconsCopy.size() > index) {
               tempBitmap = (Bitmap)customIconsCopy.get(index);
            } else {
               tempBitmap = (Bitmap)originalIconsCopy.get(index);
            }

            // With adaptive shapes enabled, the chosen icon is cut to the current shape. Otherwise
            // the original icon is used, and it gets a SQUIRCLE legacy shape only under one
            // specific package name.
            if (IconShapePrefs.isAdaptiveEnabled(settingActivity.getApplicationContext())) {
               IconShapeHelper helper = settingActivity.iconShapeHelper;
               Context appContext = settingActivity.getApplicationContext();
               ColorParams params = new ColorParams();
               helper.getClass();
               b.icon = helper.applyShape(tempBitmap, IconShapePrefs.getIconShape(appContext), params);
            } else {
               tempBitmap = (Bitmap)originalIconsCopy.get(index);
               if ("com.color.launcher".equals(settingActivity.getPackageName())) {
                  IconShapeHelper shapeHelper = settingActivity.iconShapeHelper;
                  settingActivity.getApplicationContext();
                  b.icon = shapeHelper.applyLegacyShape(tempBitmap, AdaptiveIconShape.SQUIRCLE, new ColorParams());
               } else {
                  b.icon = tempBitmap;
               }
            }

            // Each finished icon goes to the UI thread along with its index, one task per entry,
            // while the loop carries on.
            settingActivity.runOnUiThread(new IconUpdateTask(this, b, index));
            ++index;
         }
      case 19:
         BorderListener strokeListener = ((StrokePreviewLoader)this.payload).listener;
         // Does the same copy as type 17, but for the icon stroke name and without the theme
         // settings check.
         Cursor strokeCursor = ((Context)strokeListener.context).getContentResolver().query(((UriFactory)strokeListener.uriFactory).buildUri("icon_stroke_name"), null, null, null, null);
         if (strokeCursor != null) {
            if (strokeCursor.getCount() > 0 && strokeCursor.moveToFirst()) {
               String strokeName = strokeCursor.getString(0);
               if (!TextUtils.isEmpty(strokeName)) {
                  ContentValues strokeValues = new ContentValues();
                  strokeValues.put("name", strokeName);
                  ((Context)strokeListener.context).getContentResolver().update(((UriFactory)strokeListener.uriFactory).buildUri("icon_stroke_name_preview"), strokeValues, null, null);
               }
            }

            strokeCursor.close();
            return;
         }

         return;
      case 20:
         ImageSelectorActivity imageActivity = (ImageSelectorActivity)this.payload;
         // Moves the bar down by its own height, then hides it.
         imageActivity.bottomBar.setTranslationY((float)imageActivity.bottomBar.getHeight());
         imageActivity.bottomBar.setVisibility(View.GONE);
         return;
      case 21:
         Thread.currentThread().setName("JavaCronetEngine");
         // Naming and priority are set before the wrapped task runs.
         android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
         ((Runnable)this.payload).run();
         return;
      case 22:
         ClockWidget clockWidget = (ClockWidget)this.payload;
         // Updates the clock and then reposts this runnable one second later, so it ticks each
         // second until it is removed from the handler.
         clockWidget.updateTime();
         clockWidget.handler.postDelayed(this, 1000L);
         return;
      case 23:
         RippleProgressDrawable rippleDrawable = (RippleProgressDrawable)this.payload;
         // Progress is elapsed time divided by duration, capped at 1; with a duration of 300 ms
         // and 150 ms elapsed it is 0.5.
         rippleDrawable.progress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - rippleDrawable.startTime) / rippleDrawable.duration);
         // Once progress reaches 1 the animation is stopped, so no further frame is scheduled.
         if (rippleDrawable.progress == 1.0F) {
            rippleDrawable.running = false;
         }

         if (rippleDrawable.running) {
            // About 16 ms ahead, which is roughly one frame at 60 Hz.
            rippleDrawable.scheduleSelf(rippleDrawable.updater, SystemClock.uptimeMillis() + 16L);
         }

         // Invalidates on every run, the last one included, so the final state gets drawn.
         rippleDrawable.invalidateSelf();
         return;
      // commit writes the edits synchronously on whatever thread runs this.
      case 24:
         ((SharedPreferences.Editor)this.payload).commit();
         return;
      case 25:
         RadialRevealDrawable radialDrawable = (RadialRevealDrawable)this.payload;
         ActionRunnable2 animRunnable = radialDrawable.animationRunnable;
         TimeInterpolator exitInterp = radialDrawable.exitInterpolator;
         TimeInterpolator enterInterp = radialDrawable.enterInterpolator;
         PointF hotspotPoint = radialDrawable.hotspot;
         int animDuration = radialDrawable.radiusDuration;
         int animMode = radialDrawable.animationMode;
         // Modes -1 and 0 animate alpha and scale, and mode 1 animates only the radius; any other
         // mode does nothing and schedules no further frame.
         if (animMode != -1 && animMode != 0) {
            if (animMode == 1) {
               // Progress is the elapsed share of radiusDuration, capped at 1.
               float radialProgress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - radialDrawable.startTime) / (float)animDuration);
               // targetState 4 selects the exit path; every other target takes the enter path.
               if (radialDrawable.targetState != 4) {
                  radialDrawable.updateCircle(hotspotPoint.x, hotspotPoint.y, radialDrawable.maxRadius * enterInterp.getInterpolation(radialProgress));
                  // When the enter finishes, target 1 moves to state 2 with a fresh start time;
                  // any other target collapses the circle to radius 0 and moves to state 4.
                  if (radialProgress == 1.0F) {
                     radialDrawable.startTime = SystemClock.uptimeMillis();
                     if (radialDrawable.targetState == 1) {
                        radialDrawable.setState(2);
                     } else {
                        radialDrawable.updateCircle(hotspotPoint.x, hotspotPoint.y, 0.0F);
                        radialDrawable.setState(4);
                     }
                  }
               } else {
                  // On this exit path the radius grows along exitInterpolator, and the state
                  // becomes 0 when it finishes.
                  radialDrawable.updateCircle(hotspotPoint.x, hotspotPoint.y, radialDrawable.maxRadius * exitInterp.getInterpolation(radialProgress));
                  if (radialProgress == 1.0F) {
                     radialDrawable.setState(0);
                  }
               }

               // Frames continue every 16 ms only while isRunning reports true.
               if (radialDrawable.isRunning()) {
                  radialDrawable.scheduleSelf(animRunnable, SystemClock.uptimeMillis() + 16L);
               }

               radialDrawable.invalidateSelf();
               return;
            }
         } else {
            int colorValue = radialDrawable.color;
            int alphaDuration = radialDrawable.alphaDuration;
            float alphaProgress;
            float scaleProgress;
            if (radialDrawable.targetState != 4) {
               // Alpha and scale each have their own duration, so the state changes only after
               // both progresses reach 1.
               alphaProgress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - radialDrawable.startTime) / (float)alphaDuration);
               // Alpha is the color's alpha scaled by the interpolated progress and brought into 0
               // to 1; with color alpha 128 and interpolation 0.5 it comes to 128 × 0.5 / 255,
               // about 0.25.
               radialDrawable.alpha = (float)Color.alpha(colorValue) * enterInterp.getInterpolation(alphaProgress) / 255.0F;
               scaleProgress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - radialDrawable.startTime) / (float)animDuration);
               radialDrawable.scale = enterInterp.getInterpolation(scaleProgress);
               radialDrawable.updateCircle(hotspotPoint.x, hotspotPoint.y, radialDrawable.maxRadius * enterInterp.getInterpolation(scaleProgress));
               if (alphaProgress == 1.0F && scaleProgress == 1.0F) {
                  radialDrawable.startTime = SystemClock.uptimeMillis();
                  radialDrawable.setState(radialDrawable.targetState == 1 ? 2 : 4);
               }
            } else {
               alphaProgress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - radialDrawable.startTime) / (float)alphaDuration);
               // The exit fades alpha from the color's alpha toward 0 and shrinks scale toward 0.
               radialDrawable.alpha = (float)Color.alpha(colorValue) * (1.0F - exitInterp.getInterpolation(alphaProgress)) / 255.0F;
               scaleProgress = Math.min(1.0F, (float)(SystemClock.uptimeMillis() - radialDrawable.startTime) / (float)animDuration);
               radialDrawable.scale = 1.0F - exitInterp.getInterpolation(scaleProgress);
               // Meanwhile the radius grows from maxRadius to 1.5 × maxRadius; with maxRadius 100
               // and interpolation 0.5 it is 125.
               radialDrawable.updateCircle(hotspotPoint.x, hotspotPoint.y, radialDrawable.maxRadius * (1.0F + 0.5F * exitInterp.getInterpolation(scaleProgress)));
               if (alphaProgress == 1.0F && scaleProgress == 1.0F) {
                  radialDrawable.setState(0);
               }
            }

            if (radialDrawable.isRunning()) {
               radialDrawable.scheduleSelf(animRunnable, SystemClock.uptimeMillis() + 16L);
            }

            radialDrawable.invalidateSelf();
            return;
         }

         return;
      case 26:
         ((RippleView)this.payload).invalidate();
         return;
      case 27:
         ((PhotoCollageLoader)this.payload).bitmaps.clear();
         PhotoCollageLoader collage = (PhotoCollageLoader)this.payload;
         // less is the room still left; it starts at maxCount and goes down by however many
         // bitmaps the first source supplies.
         int less = collage.maxCount;
         collect: {
            // With maxCount 6: a first source of 4 leaves less at 2 for the second source; 6
            // leaves 0 and the second source is skipped; 8 makes less negative, keeps only the
            // first 6 and also skips the second.
            if (collage.includeFirst) {
               ArrayList firstBitmaps = PhotoCollageLoader.loadBitmaps(collage, collage.firstSource);
               if (firstBitmaps.size() > 0) {
                  less -= firstBitmaps.size();
                  if (less < 0) {
                     // The first source overfilled the collage, so only its first maxCount bitmaps
                     // are kept.
                     for(int i = 0; i < collage.maxCount; ++i) {
                        collage.bitmaps.add((Bitmap)firstBitmaps.get(i));
                     }

                     break collect;
                  }

                  // Otherwise the first source's list itself becomes the collage list.
                  collage.bitmaps = firstBitmaps;
               }
            }
         }

         if (collage.includeSecond && less > 0) {
            ArrayList secondBitmaps = PhotoCollageLoader.loadBitmaps(collage, collage.secondSource);
            if (secondBitmaps.size() > 0) {
               int i = 0;

               while(true) {
                  // Takes up to less bitmaps from the second source and stops early if it has
                  // fewer.
                  if (i >= less || i > secondBitmaps.size() - 1) {
                     break;
                  }

                  collage.bitmaps.add((Bitmap)secondBitmaps.get(i));
                  ++i;
               }
            }
         }

         // nothing loaded: use the bundled default photos
         if (collage.bitmaps.size() == 0) {
            Context ctx = collage.context;
            Bitmap defaultBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.default_photo_1);
            // Every default photo is scaled with the same factor and a third of the view height,
            // then given rounded corners of dp_15.
            Bitmap resizedBitmap = ListUtil.scaleBitmap(defaultBitmap, 0.5891089F, (float)collage.viewHeight / 3.0F);
            collage.bitmaps.add(ListUtil.roundCorners(R.dimen.dp_15, ctx, resizedBitmap));

            ctx = collage.context;
            defaultBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.default_photo_2);
            resizedBitmap = ListUtil.scaleBitmap(defaultBitmap, 0.5891089F, (float)collage.viewHeight / 3.0F);
            collage.bitmaps.add(ListUtil.roundCorners(R.dimen.dp_15, ctx, resizedBitmap));

            ctx = collage.context;
            defaultBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.default_photo_3);
            resizedBitmap = ListUtil.scaleBitmap(defaultBitmap, 0.5891089F, (float)collage.viewHeight / 3.0F);
            collage.bitmaps.add(ListUtil.roundCorners(R.dimen.dp_15, ctx, resizedBitmap));

            ctx = collage.context;
            defaultBitmap = BitmapFactory.decodeResource(ctx.getResources(), R.drawable.default_photo_4);
            resizedBitmap = ListUtil.scaleBitmap(defaultBitmap, 0.5891089F, (float)collage.viewHeight / 3.0F);
            collage.bitmaps.add(ListUtil.roundCorners(R.dimen.dp_15, ctx, resizedBitmap));
         }

         ArrayList shared = SharedPhotos.bitmaps;
         // The list is cleared and refilled inside one block synchronized on it, so any code that
         // synchronizes on the same list sees either the old contents or the new ones, never a
         // mix.
         synchronized(shared) {
            shared.clear();
            shared.addAll(collage.bitmaps);
         }

         // Sends empty message 0 to the handler only after the shared list has been updated.
         collage.handler.sendEmptyMessage(0);
         return;
      default:
         // Reached by every type that has no case of its own; case 28 below still matches 28 even
         // though it follows default in the source.
         SearchView wordView = (SearchView)this.payload;
         androidx.cursoradapter.widget.CursorAdapter suggestionAdapter = wordView.getSuggestionsAdapter();
         // The suggestions adapter, when the search view has one, lets go of its cursor.
         if (suggestionAdapter != null) {
            suggestionAdapter.changeCursor(null);
         }

         return;
      case 28:
         TypedHolder holder = (TypedHolder)this.payload;
         // holder.payload is the search activity and holder.extra is the context used to find
         // HotWord.txt.
         SearchActivity searchActivity = (SearchActivity)holder.payload;
         File hotWordFile = FileUtils.getFile((Context)holder.extra, "HotWord.txt");
         if (hotWordFile != null) {
            hotWords = FileUtils.readText(hotWordFile);
         }

         // A missing file leaves hotWords null, which isEmpty treats the same as empty text, so
         // the container is hidden.
         if (!TextUtils.isEmpty(hotWords)) {
            searchActivity.binding.hotWordContainer.setVisibility(View.VISIBLE);
            searchActivity.hotWords = HotWordParser.parse(hotWords);
            searchActivity.showHotWords();
         } else {
            searchActivity.binding.hotWordContainer.setVisibility(View.GONE);
         }
      }
   }
}
