/*
 * Dispatches one of many unrelated deferred actions. The constructor fixes an integer type and a
 * task object, and run switches on that type, casts the task to the class the case expects, and
 * calls into it. One Runnable class can thus carry work posted from launcher, sidebar, widget,
 * theme, window and ad-library code. The caller must pair type and task correctly, because a task
 * of the wrong class makes the cast throw ClassCastException when run executes. Types outside 0 to
 * 25 fall to the default branch.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.Window;
import android.widget.Toast;

import com.collection.dalnorio.widgets.WidgetWrapView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.ironsource.bt$b;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.wv$b;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.mi.launcher.Utilities;
import com.mi.launcher.WidgetApplier;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.slidingmenu.FavoriteAppContainerView;
import com.mi.slidingmenu.SidebarDigitClockDateView;
import com.weather.widget.WidgetWeatherActivity;

import java.text.ParseException;

public final class TaskRunnable4 implements Runnable {

    /**
     * Selects the branch taken by run; both fields are final, so one instance always performs the
     * same action on the same task.
     */
    public final int type;
    public final Object task;

    public TaskRunnable4(int type, Object task) {
        this.type = type;
        this.task = task;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                ScopedLaunchTask launchTask = (ScopedLaunchTask)this.task;
                // activeCount is read once here; a run with a zero or negative count does nothing
                // and leaves launched false.
                boolean flag = launchTask.activeCount > 0;

                // compareAndSet runs only when activeCount is positive, so at most one run ever
                // launches, and a run that found no active count leaves that chance for a later run.
                if (flag && launchTask.launched.compareAndSet(false, true )) {
                    ReceiverUtils.launch(
                            launchTask.scopeOwner.getCoroutineScope(),
                            launchTask.dispatcher,
                            null,
                            new ScopeWorker(launchTask, null, 3),
                            2
                    );
                }
                break;
            case 1:
                MenuFragment fragment = (MenuFragment)task;
                // On MI builds the favourites tip is marked as already shown, and the page list
                // below gets two pages instead of three.
                if (Utilities.IS_MI) {
                    FavoriteAppsView.sTipsShown = true;
                }
                int margin = (int) fragment.getResources().getDimension(R.dimen.sidebar_menu_margin);
                // TextUtils.equals is null-safe, so a missing sidebar style setting yields false
                // rather than throwing.
                boolean isFullScreen = TextUtils.equals(SettingData.getSidebarStyle(fragment.context), "full screen");
                if (Utilities.IS_MI) {
                    fragment.favoriteContainer = new FavoriteAppContainerView(fragment.context, isFullScreen);
                    // Pages are appended to pageViews in order, so favourites comes before the
                    // state info page on this branch.
                    fragment.pageViews.add(fragment.favoriteContainer);
                    fragment.stateInfoView = new SystemStateInfoView(fragment.context);
                    // Bottom padding is 0 on this branch, whereas the other branch pads all four
                    // sides; for example, a margin of 16 gives 16, 16, 16, 0 here.
                    fragment.stateInfoView.setPadding(margin, margin, margin, 0);
                    fragment.pageViews.add(fragment.stateInfoView);
                } else {
                    // The shortcuts page is added first, ahead of favourites and state info.
                    fragment.pageViews.add(new AppShortcutsContainer(fragment.context));
                    fragment.favoriteContainer = new FavoriteAppContainerView(fragment.context, isFullScreen);
                    fragment.pageViews.add(fragment.favoriteContainer);
                    fragment.stateInfoView = new SystemStateInfoView(fragment.context);
                    fragment.stateInfoView.setPadding(margin, margin, margin, margin);
                    fragment.pageViews.add(fragment.stateInfoView);
                }
                break;
            case 2:
                PanelAnimator panelAnimator = (PanelAnimator)task;
                AnimatorSet animatorSet = panelAnimator.createAnimator(true);
                // The listener is attached before start so it is already in place for the
                // animation's first callbacks.
                animatorSet.addListener(new AnimatorListener(11, panelAnimator));
                animatorSet.start();
                break;
            case 3:
                CallInfo savedPeerState = (CallInfo)task;
                // The posted flag is cleared before deciding whether settling continues.
                savedPeerState.posted = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) savedPeerState.behavior;
                RollHost viewDragHelper = sideSheetBehavior.i;
                // While the helper reports more settling, the callback continues toward
                // targetState; otherwise, if the behaviour is still in STATE_SETTLING, targetState
                // is passed to the behaviour directly.
                if (viewDragHelper != null && viewDragHelper.continueSettling()) {
                    savedPeerState.continueSettlingToState(savedPeerState.targetState);
                } else if (sideSheetBehavior.h == SideSheetBehavior.STATE_SETTLING) {
                    sideSheetBehavior.x(savedPeerState.targetState);
                }
                break;
            case 4:
                SidebarDigitClockDateView dateView = (SidebarDigitClockDateView)task;
                // The update runs only while getOpenning reports true, so a run posted after it
                // turned false does nothing.
                if (dateView.getOpenning()) dateView.invokeUnit();
                break;
            case 5:
                TestSuiteActivity.d((TestSuiteActivity) task);
                break;
            case 6:
                // The toast uses the context of the ThemeOnlineView that the adapter holds as its
                // target.
                ToastHelper.makeText(((ThemeOnlineView)((TypeSwitchAdapter)task).target).context, R.string.theme_apply, Toast.LENGTH_LONG).show();
                break;
            case 7:
                WidgetBinder widgetBinder = (WidgetBinder)task;
                // The binder is rebound to the item it already holds.
                widgetBinder.bind(widgetBinder.boundItem);
                break;
            case 8:
                ((Refresher)task).refresh();
                break;
            case 9:
                Window window = (Window)task;
                try {
                    // Zero is fully transparent ARGB; any exception from either call is swallowed,
                    // so if the first call throws, the second is skipped.
                    window.setStatusBarColor(0);
                    window.setNavigationBarColor(0);
                } catch (Exception ignored) {}
                break;
            case 10:
                ThemeUpdater updater = (ThemeUpdater)task;
                try {
                    // update() can throw ParseException without declaring it
                    if (false) {
                        throw (ParseException) null;
                    }
                    updater.update();
                } catch (ParseException ignored) {}
                break;
            case 11:
                WidgetApplier.showNoSpaceToast((WidgetApplier)task);
                break;
            case 12:
                PowerWidgetHolder holder = (PowerWidgetHolder)task;
                // Views are refreshed from the holder's own root view and stored state.
                holder.updateViews(holder.rootView, holder.state);
                break;
            case 13:
                WidgetWeatherActivity activity = (WidgetWeatherActivity)task;
                // Simulates a tap on the activity's target view, which runs its click listener.
                activity.targetView.performClick();
                break;
            case 14:
                WidgetWrapView wrapView = (WidgetWrapView)task;
                // The toast is skipped when the view has no context.
                if (wrapView.getContext() != null) {
                    ResourceUtils.makeToast(wrapView.getContext(), R.string.widget_load_fail_network_error, Toast.LENGTH_SHORT).show();
                }
                break;
            case 15:
                // Types 15 to 25 and the default branch only hand the task to library classes,
                // with no other logic here.
                com.ironsource.lifecycle.b.c((com.ironsource.lifecycle.b) task);
                break;
            case 16:
                com.ironsource.bt.j((com.ironsource.ws) task);
                break;
            case 17:
                bt$b.c((com.ironsource.ps) task);
                break;
            case 18:
                com.ironsource.bw.h((com.ironsource.bw) task);
                break;
            case 19:
                ((ads_mobile_sdk.h02) task).c();
                break;
            case 20:
                com.ironsource.od.f((com.ironsource.od) task);
                break;
            case 21:
                com.ironsource.p6.e((com.ironsource.p6) task);
                break;
            case 22:
                com.ironsource.pr.h((com.ironsource.pr) task);
                break;
            case 23:
                ((ads_mobile_sdk.rj1) task).c();
                break;
            case 24:
                com.ironsource.t3.f((com.ironsource.uk) task);
                break;
            case 25:
                wv$b.b((wv$b) task);
                break;
            default:
                // Any type not matched above, including negative values and values over 25, lands
                // here.
                com.ironsource.x5.J((com.ironsource.x5) task);
        }
    }
}
