/*
 * Runs one of 30 unrelated jobs, chosen by kind, on the stored target, which each case casts to
 * the type it expects. Any kind outside 0 to 28 takes the default branch, so kind and target must
 * match or the cast fails. Several cases repeat themselves on a timer and form loops. Case 0
 * re-posts itself each animation frame, case 10 every second and case 26 every second. Cases 18
 * and the default schedule a stored updater every 16 ms.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Process;
import android.os.SystemClock;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.TextView;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.helper.widget.CarouselAccess;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.slice.widget.SliceView;

import com.collection.dalnorio.customview.MyGridView;
import com.collection.dalnorio.edit.EditActivity;
import com.example.search.view.RippleView;
import com.gallery.imageselector.ImageSelectorActivity;
import com.material.widget.Switch;
import com.mi.kkwidget.clock.ClockView;
import com.mi.prime.PrimeActivity;
import com.weather.widget.LiuDigtalClock7;

import java.text.NumberFormat;
import java.util.ArrayList;

public final class MultiTaskRunnable4 implements Runnable {
    public final int kind;
    public final Object target;

    public MultiTaskRunnable4(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final AutoScrollHelper animator = (AutoScrollHelper) this.target;
                final View view = animator.mTarget;
                final ClampedScroller scroller = animator.mScroller;

                // Nothing happens unless scrolling is active; mAnimating is cleared below to end
                // the loop.
                if (animator.mAnimating) {
                    // A reset restarts the ramp: start and delta times become now, and a stop time
                    // of -1 means no stop has been requested.
                    if (animator.mNeedsReset) {
                        animator.mNeedsReset = false;
                        long startTime = AnimationUtils.currentAnimationTimeMillis();
                        scroller.mStartTime = startTime;
                        scroller.mStopTime = -1L;
                        scroller.mDeltaTime = startTime;
                        scroller.mStopValue = 0.5F;
                    }

                    // Scrolling goes on while no stop time is set, or until the ramp-down time
                    // after the stop has passed.
                    if (scroller.mStopTime <= 0L || AnimationUtils.currentAnimationTimeMillis() <= scroller.mStopTime + scroller.mEffectiveRampDown) {
                        if (animator.shouldAnimate()) {
                            // Action 3 is ACTION_CANCEL, sent once so that the view abandons its
                            // own touch handling before it is scrolled from code.
                            if (animator.mNeedsCancel) {
                                animator.mNeedsCancel = false;
                                long eventTime = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
                                view.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }

                            if (scroller.mDeltaTime != 0L) {
                                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                                float t = scroller.getValueAt(currentTime);
                                // d is a parabola that is 0 at t = 0 and t = 1 and peaks at 1 when
                                // t = 0.5; at t = 0.25, d = 0.75.
                                float d = -4.0F * t * t + 4.0F * t;
                                long elapsed = currentTime - scroller.mDeltaTime;
                                scroller.mDeltaTime = currentTime;
                                // Example: 16 ms elapsed at t = 0.5 gives v = 16, and an X
                                // velocity of 2 scrolls 32 pixels; the int cast truncates
                                // fractions.
                                float v = elapsed * d;
                                animator.scrollTargetBy((int) (scroller.mTargetVelocityX * v), (int) (v * scroller.mTargetVelocityY));
                                // Re-posting keeps one step per frame until a condition above
                                // clears mAnimating.
                                view.postOnAnimation(this);
                            } else {
                                // A delta time of 0 means start was never called; the error is
                                // logged and the loop is not re-posted.
                                ErrorLogger.error("Cannot compute scroll delta before calling start()");
                            }
                        } else {
                            animator.mAnimating = false;
                        }
                    } else {
                        animator.mAnimating = false;
                    }
                }
                break;

            case 1:
                final ActionBarOverlayLayout layout = (ActionBarOverlayLayout) this.target;
                // Moves the action bar back to a hide offset of 0.
                layout.setActionBarHideOffset(0);
                break;

            case 2:
                // Priority 10 is THREAD_PRIORITY_BACKGROUND; it is set on the current thread
                // before the wrapped task runs and stays set afterwards.
                Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                break;

            case 3:
                ((OwnerCallback) this.target).owner.setState(AdProviderManager.IDLE);
                break;

            case 4:
                ((ListenerAdapter) this.target).arg.owner.setState(AdProviderManager.IDLE);
                break;

            case 5:
                ((DeferredTask) this.target).execute();
                break;

            case 6:
                final BaseProgressIndicator progressBar = (BaseProgressIndicator) this.target;
                ((DrawableWithAnimatedVisibilityChange) progressBar.getCurrentDrawable()).setVisible(false, false, true);
                // The view becomes INVISIBLE only when neither the progress drawable nor the
                // indeterminate drawable is still visible.
                if ((progressBar.getProgressDrawable() == null || !progressBar.getProgressDrawable().isVisible()) &&
                    (progressBar.getIndeterminateDrawable() == null || !progressBar.getIndeterminateDrawable().isVisible())) {
                    progressBar.setVisibility(View.INVISIBLE);
                }
                break;

            case 7:
                // Nothing is queried when the connection has no host.
                final LauncherHost host = ((BillingConnection) this.target).host;
                if (host != null) {
                    final ParamsBuilder params = new ParamsBuilder(4);
                    params.type = "inapp";
                    // In-app purchases are always queried; subscriptions are queried only when the
                    // host's state code is 0.
                    host.queryPurchases(params.build(), new MultiHolder(7, this));

                    if (host.getState().code == 0) {
                        final ParamsBuilder paramsSubs = new ParamsBuilder(4);
                        paramsSubs.type = "subs";
                        host.queryPurchases(paramsSubs.build(), new ComponentHolder(11, this));
                    }
                }
                break;

            case 8:
                final BackgroundProvider provider = (BackgroundProvider) this.target;
                ArrayList<FolderBackgroundDrawable> drawables = provider.drawables;

                for (FolderBackgroundDrawable bgDrawable : drawables) {
                    // The wallpaper check runs for each drawable; WallpaperManager returns null
                    // info when no live wallpaper is set, and only then is a drawable updated.
                    if (provider.wallpaperManager.getWallpaperInfo() == null) {
                        bgDrawable.getClass();
                        if (WindowUtils.blurSupported) {
                            ScriptIntrinsicBlur blur = bgDrawable.blur;
                            if (blur != null) {
                                // A blur radius outside the range that ScriptIntrinsicBlur accepts
                                // throws; the exception is dropped and the refresh still runs.
                                try {
                                    blur.setRadius(bgDrawable.style.blurRadius);
                                } catch (Exception e) {
                                    // ignore
                                }
                            }
                        }
                        bgDrawable.refresh();
                        bgDrawable.invalidateSelf();
                    }
                }
                break;

            case 9:
                // The carousel's own update after a transition: progress back to 0, then the
                // items, the adapter and a carried-on swipe (private to the carousel).
                CarouselAccess.update((Carousel) this.target);
                break;

            case 10:
                final ClockView clockView = (ClockView) this.target;
                Handler handler = clockView.handler;
                if (handler != null) {
                    // The hand refresh is posted only when the clock has a handler, but the
                    // one-second self re-post below happens either way.
                    handler.post(clockView.handRefreshTask);
                }
                try {
                    // A failure to post is ignored, which ends the one-second loop.
                    clockView.postDelayed(this, 1000L);
                } catch (Exception e) {
                    // ignore
                }
                break;

            case 11:
                final CountDownWidget countDownWidget = (CountDownWidget) this.target;
                // Frames are drawn only while a view exists and the widget is running.
                if (countDownWidget.lottieView != null && countDownWidget.running) {
                    try {
                        CountDownWidget.renderFrame(countDownWidget);
                    } catch (Exception e) {
                        Log.e("CountDownWidget", "lottieFrameRunnable error: " + e.getMessage());
                    } finally {
                        // The next frame is scheduled in finally, so one failed frame does not
                        // stop the loop.
                        countDownWidget.scheduleNextFrame();
                    }
                }
                break;

            case 12:
                final androidx.fragment.app.DialogFragment dialogFragment = (androidx.fragment.app.DialogFragment) this.target;
                // The dismiss handler is called only when a dialog exists, and receives that
                // dialog.
                if (dialogFragment.getDialog() != null) dialogFragment.onDismiss(dialogFragment.getDialog());
                break;

            case 13:
                final androidx.drawerlayout.widget.b runnable = (androidx.drawerlayout.widget.b) this.target;
                final DrawerLayout drawer = runnable.d;
                final int top = runnable.b.o;
                int edgeGravity = runnable.a;
                // Edge value 3 is handled as the left drawer and any other value as the right.
                boolean leftDrawer = edgeGravity == 3;
                int right;
                View menuDrawer;

                if (leftDrawer) {
                    menuDrawer = runnable.findDrawer(3);
                    // Example for edge 3: a drawer 300 wide and a top value of 20 give a target x
                    // of -280; the right side uses the layout width minus top instead.
                    right = (menuDrawer != null ? -menuDrawer.getWidth() : 0) + top;
                } else {
                    menuDrawer = runnable.findDrawer(5);
                    right = drawer.getWidth() - top;
                }

                // The drawer moves only if it is short of the target x in its own direction and
                // its lock mode is 0 (unlocked).
                if (menuDrawer != null && ((leftDrawer && menuDrawer.getLeft() < right) || (!leftDrawer && menuDrawer.getLeft() > right)) && drawer.getDrawerLockMode(menuDrawer) == 0) {
                    DrawerLayout.LayoutParams params2 = (DrawerLayout.LayoutParams) menuDrawer.getLayoutParams();
                    runnable.b.u(menuDrawer, right, menuDrawer.getTop());
                    runnable.setPeeking(params2);
                    drawer.invalidate();

                    // Once one drawer is moved, the drawer on the opposite edge is closed with
                    // animation.
                    int oppositeEdge = edgeGravity == 3 ? 5 : 3;
                    View otherDrawer = runnable.findDrawer(oppositeEdge);
                    if (otherDrawer != null) {
                        drawer.closeDrawer(otherDrawer, true);
                    }

                    // The cancel goes to the children once; the drawer layout keeps that it did.
                    runnable.cancelChildViewTouch();
                }
                break;

            case 14:
                ((EditActivity) this.target).finish();
                break;

            case 15:
                androidx.fragment.app.m0 fm = (androidx.fragment.app.m0) this.target;
                if (!fm.b.isEmpty()) {
                    fm.e();
                }
                break;

            case 16:
                final IconDecoratorStore store = (IconDecoratorStore) this.target;
                AppHistoryStore historyStore = store.settingsStore;
                IconDecorator config = IconDecoratorManager.getInstance(store.context).decorator;
                if (config != null) {
                    ContentResolver resolver = store.resolver;
                    // Only the first column of the first row is read, and only when a decorator is
                    // configured.
                    Cursor cursor = resolver.query(((ContentUriFactory) historyStore.uriFactory).buildUri("icon_decorator_name"), null, null, null, null);
                    if (cursor != null) {
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String name = cursor.getString(0);
                            // A null or empty name leaves the preview entry untouched.
                            if (!TextUtils.isEmpty(name)) {
                                ContentValues values = new ContentValues();
                                values.put("name", name);
                                ContentResolver resolver1 = store.resolver;
                                resolver1.update(((ContentUriFactory) historyStore.uriFactory).buildUri("icon_decorator_name_preview"), values, null, null);
                            }
                        }
                        // The cursor is closed whether or not it had rows.
                        cursor.close();
                    }
                }
                break;

            case 17:
                final ImageSelectorActivity selectorActivity = ((FolderSelectionCallback) this.target).activity;
                ArrayList<ImageFolder> mImageFolders = selectorActivity.folders;
                // Without folders nothing is shown and no folder is selected.
                if (mImageFolders != null && !mImageFolders.isEmpty()) {
                    ArrayList<ImageFolder> imageFolders = selectorActivity.folders;
                    if (imageFolders != null && !imageFolders.isEmpty()) {
                        selectorActivity.folderListShown = true;
                        selectorActivity.folderRecycler.setLayoutManager(new LinearLayoutManager(selectorActivity));

                        FolderAdapter folderAdapter = new FolderAdapter(selectorActivity, selectorActivity.folders, false);
                        folderAdapter.callback = new FolderSelectionCallback(selectorActivity);
                        selectorActivity.folderRecycler.setAdapter(folderAdapter);
                    }

                    ArrayList<ImageFolder> currentFolders = selectorActivity.folders;
                    // get(0) is safe because of the non-empty check above.
                    selectorActivity.selectFolder(currentFolders.get(0));
                }
                break;

            case 18:
                StateAnimationDrawable swipeDrawable = (StateAnimationDrawable) this.target;
                long st = swipeDrawable.animationStart;
                long now = SystemClock.uptimeMillis();
                // Progress is the elapsed fraction of the duration, capped at 1; for example 150
                // ms of a 300 ms animation gives 0.5 before interpolation.
                float v = Math.min(1.0F, (float) (now - st) / swipeDrawable.animationDuration);
                int l = swipeDrawable.targetState;

                if (v == 1.0F) {
                    // At full progress the raw value 1 is applied instead of the interpolated one,
                    // and the animation stops.
                    swipeDrawable.applyProgress(1.0F, l);
                    swipeDrawable.running = false;
                } else {
                    float interpolated = swipeDrawable.interpolator.getInterpolation(v);
                    swipeDrawable.applyProgress(interpolated, l);
                }

                if (swipeDrawable.running) {
                    // While running, the updater is scheduled again about 16 ms later, roughly one
                    // frame.
                    swipeDrawable.scheduleSelf(swipeDrawable.updater, SystemClock.uptimeMillis() + 16L);
                }
                break;

            case 19:
                final LiuDigtalClock7 liuClock = (LiuDigtalClock7) this.target;
                Drawable drawable = liuClock.weatherIconIv.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).stop();
                }
                break;

            case 20:
                ((ViewGroup) this.target).setNestedScrollingEnabled(true);
                break;

            case 21:
                while (true) {
                    MyGridView gridView = (MyGridView) this.target;
                    if (gridView.tipPosition > -1) {
                        synchronized (gridView) {
                            throw null;
                        }
                    }

                    try {
                        Thread.sleep(100L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            case 22:
                final PrimeActivity primeActivity = (PrimeActivity) this.target;
                if (primeActivity.pager.getLayoutManager() != null) {
                    View snapView = primeActivity.snapHelper.findSnapView(primeActivity.pager.getLayoutManager());
                    if (snapView != null) {
                        primeActivity.pager.getLayoutManager().getClass();
                        int current = primeActivity.pager.getLayoutManager().getPosition(snapView);
                        // The modulo wraps the pager: with 4 icons, position 3 goes to 0.
                        int next = (current + 1) % primeActivity.featureIcons.length;
                        primeActivity.pager.smoothScrollToPosition(next);
                        // The next automatic step is scheduled only after a successful snap, so a
                        // missing layout manager or snap view ends the cycle.
                        primeActivity.handler.postDelayed(primeActivity.autoScrollTask, 3000L);
                    }
                }
                break;

            case 23:
                ((RippleView) this.target).invalidate();
                break;

            case 24:
                ((PendingRefresh) this.target).apply();
                break;

            case 25:
                LayoutUpdater nullLayer = (LayoutUpdater) this.target;
                nullLayer.performLayoutUpdate();
                // The pending flag is cleared only after the update has run.
                nullLayer.updatePending = false;
                break;

            case 26:
                final SystemStateInfoView infoView = (SystemStateInfoView) this.target;
                long totalRxBytes = TrafficStats.getTotalRxBytes();
                final long timeNow = System.currentTimeMillis();
                // lastRefreshTime holds the previous byte count and refreshInterval holds the
                // previous timestamp.
                final long lastRxBytes = infoView.lastRefreshTime;
                final long lastTime = infoView.refreshInterval;

                // On the first run both are 0, so only a baseline is recorded and no speed is
                // shown.
                if (lastRxBytes != 0L && lastTime != 0L) {
                    long timeSpan = timeNow - lastTime;
                    if (timeSpan > 0L) {
                        // Speed is bytes per second; for example 2,097,152 bytes in 1000 ms is at
                        // least 1048576, so it shows as 2 followed by M/.
                        double speed = ((double) (totalRxBytes - lastRxBytes)) * 1000.0 / (double) timeSpan;
                        String result;

                        if (speed >= 1048576.0) {
                            NumberFormat sizeFormat = infoView.sizeFormat;
                            String formatted = sizeFormat.format(speed / 1048576.0);
                            result = formatted + "M/";
                        } else {
                            NumberFormat sizeFormat = infoView.sizeFormat;
                            String formatted = sizeFormat.format(speed / 1024.0);
                            result = formatted + "K/";
                        }

                        TextView speedView = infoView.networkSpeedText;
                        speedView.setText(result);
                    }
                }

                // The current count and time are always stored for the next tick, even when no
                // speed was shown.
                infoView.lastRefreshTime = totalRxBytes;
                infoView.refreshInterval = timeNow;

                if (infoView.receiverRegistered) {
                    // The one-second refresh repeats only while the receiver is registered.
                    infoView.handler.postDelayed(infoView.refreshTask, 1000L);
                }
                break;

            case 27:
                SliceView sliceView = (SliceView) this.target;
                if (sliceView.A) {
                    View.OnLongClickListener listener = sliceView.c;
                    if (listener != null) {
                        sliceView.B = true;
                        listener.onLongClick(sliceView);
                        // Feedback constant 0 is LONG_PRESS.
                        sliceView.performHapticFeedback(0);
                    }
                }
                break;

            case 28:
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                break;

            default:
                Switch materialSwitch = (Switch) this.target;
                long updateTime = SystemClock.uptimeMillis();
                long startTime = materialSwitch.startTime;
                long elapsed = updateTime - startTime;
                // Progress is elapsed time over duration, capped at 1.
                float progress = Math.min(1.0F, (float) elapsed / (float) materialSwitch.animationDuration);
                Interpolator interpolator = materialSwitch.interpolator;
                float interpolatedProgress = interpolator.getInterpolation(progress);
                boolean isChecked = materialSwitch.checked;
                float motionValue = materialSwitch.startPosition;
                float animatedValue;

                if (isChecked) {
                    animatedValue = LayoutInflaterUtils.blend(1.0F, interpolatedProgress, motionValue, interpolatedProgress);
                } else {
                    // When unchecked, the thumb moves from its start position toward 0; a start of
                    // 0.8 at progress 0.25 gives 0.6.
                    animatedValue = (1.0F - interpolatedProgress) * motionValue;
                }

                materialSwitch.thumbPosition = animatedValue;

                // Full progress stops the animation, which ends the re-post below.
                if (progress == 1.0F) {
                    materialSwitch.stopAnimation();
                }

                if (materialSwitch.running) {
                    Handler switchHandler = materialSwitch.getHandler();
                    if (switchHandler != null) {
                        long nextTime = SystemClock.uptimeMillis() + 16L;
                        Runnable runnable2 = materialSwitch.updateRunnable;
                        switchHandler.postAtTime(runnable2, nextTime);
                    } else {
                        materialSwitch.stopAnimation();
                    }
                }

                // The switch is invalidated on every tick so that the new thumb position is drawn.
                materialSwitch.invalidate();
                break;
        }
    }
}
