/*
 * Routes clicks for many unrelated views through one listener. The kind chosen at construction
 * picks a switch branch, and each branch casts target to the type that branch expects, so a
 * mismatched pair fails with ClassCastException on the first click. Each branch handles its click
 * and returns. Any kind outside 0 to 28 goes to the default branch, which treats the target as a
 * TeachingView. Several branches pass this dispatcher itself to helper objects such as TaskSwitch,
 * WeatherClickCallback and EndActionSwitch.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.collection.dalnorio.CollectionActivity;
import com.collection.dalnorio.GuideActivity;
import com.collection.dalnorio.PermissionActivity;
import com.collection.dalnorio.customview.IconCountSmallView;
import com.collection.dalnorio.customview.PhotoSectionView;
import com.collection.dalnorio.edit.EditActivity;
import com.da.config.view.NativeRootView;
import com.extra.preferencelib.preferences.colorpicker.ui.ColorPickerPalette;
import com.google.android.material.internal.NavigationMenuItemView;
import com.welrovan.select.activities.ChoseAppsActivity;
import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.midelor.freestyle.FreeStyleSelectStyleActivity;
import com.midelor.freestyle.FreeStyleSettingActivity;
import com.midelor.freestyle.util.FreeStyleAppInfo;
import com.mi.blurfilter.TeachingView;
import com.mi.draggablegridviewpager.DraggableGridViewPagerTestActivity;
import com.mi.kkwidget.NiceWeatherWidgetView;
import com.mi.kkwidget.RocketClearView;
import com.mi.kkwidget.SamsungWeatherClockView;
import com.mi.launcher.Launcher;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.data.DrawerResortManager;
import com.mi.launcher.data.DrawerResortManager$SortApps;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;
import com.mi.prime.PrimeActivity;
import com.mi.prime.PrimeCloseAdActivity;
import com.mi.slidingmenu.lib.CustomViewAbove;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Random;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * Fixed for the listener's life, it selects which branch of onClick runs.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast in that branch.
     */
    public final Object target;

    public ClickDispatcher3(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Message message = null;
        Object target = this.target;
        switch (kind) {
            // Dialog buttons. The stored message of whichever button was hit is copied with
            // Message.obtain, so the original stays reusable for later clicks, and the copy is
            // sent.
            case 0:
                {
                    DialogController controller = (DialogController) target;
                    Message positiveMessage;
                    if (view == controller.positiveButton && (positiveMessage = controller.positiveMessage) != null) {
                        message = Message.obtain(positiveMessage);
                    } else {
                        Message negativeMessage;
                        if (view == controller.negativeButton && (negativeMessage = controller.negativeMessage) != null) {
                            message = Message.obtain(negativeMessage);
                        } else if (view == controller.neutralButton) {
                            Message neutralMessage = controller.neutralMessage;
                            if (neutralMessage != null) {
                                message = Message.obtain(neutralMessage);
                            }
                        }
                    }
                    if (message != null) {
                        message.sendToTarget();
                    }
                    // Message 1 carrying the dialog interface is posted on every click, even when
                    // no button message was sent.
                    controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
                    return;
                }
            case 1:
                {
                    PanelHolder panel = (PanelHolder) target;
                    // The one-second full turn of the refresh icon is started before refresh is
                    // called and runs on its own.
                    panel.refreshView.animate().rotationBy(360.0F).setDuration(1000L).start();
                    panel.refresh();
                    return;
                }
            case 2:
                {
                    int viewId = view.getId();
                    BaseGridAdapter adapter = (BaseGridAdapter) target;
                    Context context = adapter.context;
                    // The clicked view's id is recorded as the selection before the mode is
                    // checked, so it is stored even when a mode other than 0 or 1 does nothing
                    // else.
                    adapter.selectedId = viewId;
                    int mode = adapter.choiceMode;
                    // Mode 0 always opens the app chooser. Mode 1 opens it only when the view
                    // carries no component tag, and otherwise launches the tagged component.
                    if (mode != 0) {
                        if (mode == 1) {
                            ComponentName tag = (ComponentName) view.getTag();
                            if (tag == null) {
                                // Preselects the components of all current items. The result comes
                                // back to the activity under request code 4001, and the host
                                // widget, when set, is kept in the static activeInstance.
                                ArrayList list = new ArrayList();
                                for (int i = 0; i < adapter.items.size(); i++) {
                                    list.add(((FreeStyleAppInfo) adapter.items.get(i)).componentName);
                                }
                                ChoseAppsActivity.startForResult((Activity) context, list, null, "Choose apps", 4001, adapter.getChooserExtra());
                                FreeStyleWidgetView widget = adapter.hostView;
                                if (widget != null) {
                                    FreeStyleWidgetView.activeInstance = widget;
                                }
                            } else {
                                Intent intent = new Intent();
                                // Set because the launching context may not be an activity.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setAction(Intent.ACTION_MAIN);
                                intent.setComponent(tag);
                                // A missing or disabled component makes startActivity throw. The
                                // exception is swallowed, so such a click has no effect.
                                try {
                                    context.startActivity(intent);
                                } catch (Exception ex) {}
                            }
                        }
                    } else {
                        ArrayList list = new ArrayList();
                        for (int i = 0; i < adapter.items.size(); i++) {
                            Objects.toString(adapter.items.get(i));
                            list.add(((FreeStyleAppInfo) adapter.items.get(i)).componentName);
                        }
                        ChoseAppsActivity.startForResult((Activity) context, list, null, "Choose apps", 4001, adapter.getChooserExtra());
                        FreeStyleWidgetView widget = adapter.hostView;
                        if (widget != null) {
                            FreeStyleWidgetView.activeInstance = widget;
                        }
                    }
                    return;
                }
            case 3:
                {
                    CollectionActivity activity = (CollectionActivity) target;
                    // Advances the pager by one page with a smooth scroll unless it is already on
                    // the last item. For example, with 5 items it moves from index 3 to 4 and then
                    // stays at 4.
                    if (activity.viewPager.getCurrentItem() < CollectionData.items.size() - 1) {
                        ViewPager2 pager = activity.viewPager;
                        pager.setCurrentItem(pager.getCurrentItem() + 1, true);
                    }
                    return;
                }
            case 4:
                ((ColorPickerPalette) target).paletteListener.onPaletteClick();
                return;
            case 5:
                {
                    DraggableGridViewPagerTestActivity activity = (DraggableGridViewPagerTestActivity) target;
                    // The resort manager is created on the first click and reused afterwards.
                    if (activity.resortManager == null) {
                        activity.resortManager = DrawerResortManager.getInstance(activity);
                    }
                    // Queued entries are inserted and queued folder changes are updated. Each
                    // queue is cleared after use, so a later click does not apply them a second
                    // time.
                    if (activity.pendingApps.size() > 0) {
                        for (DrawerResortManager$SortApps apps : (ArrayList<DrawerResortManager$SortApps>) activity.pendingApps) {
                            activity.resortManager.insert(apps);
                        }
                        activity.pendingApps.clear();
                    }
                    if (activity.folderApps.size() > 0) {
                        for (DrawerResortManager$SortApps apps : (ArrayList<DrawerResortManager$SortApps>) activity.folderApps) {
                            activity.resortManager.update(apps);
                        }
                        activity.folderApps.clear();
                    }
                    String themeFilePath = SettingData.THEME_FILE_PATH;
                    // commit writes synchronously, so the old secondary sort key is removed before
                    // sort mode 3 is stored. RESULT_OK is then returned to the caller as the
                    // activity finishes.
                    PreferenceManager.getDefaultSharedPreferences(activity).edit().remove("pref_apps_sort_new_second")
                            .commit();
                    SettingData.setAppsSort(activity, 3);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    return;
                }
            case 6:
                ((AlertDialog) target).dismiss();
                return;
            case 7:
                ((EditActivity) target).onBackPressed();
                return;
            case 8:
                {
                    FrameItem id = (FrameItem) target;
                    // The key is built from the frame index, e.g. index 2 gives "Frame2". A host
                    // that is not a PermissionRequester ignores the click.
                    String frameKey = "Frame" + id.index;
                    Context host = id.context;
                    if (host instanceof PermissionRequester) {
                        ((PermissionRequester) host).request(new TaskSwitch(14, this, frameKey, false));
                    }
                    return;
                }
            case 9:
                {
                    FreeStyleSettingActivity activity = (FreeStyleSettingActivity) target;
                    int widgetId = activity.appWidgetId;
                    int iconSize = activity.iconSize;
                    int styleIndex = FreeStyleSelectStyleActivity.selectedStyle;
                    // Opens style selection for this widget id and icon size with the drop-widget
                    // flag false. The choice comes back under request code 4003.
                    Intent intent = new Intent(activity, FreeStyleSelectStyleActivity.class);
                    intent.putExtra("appWidgetId", widgetId);
                    intent.putExtra("extra_is_drop_widget", false);
                    intent.putExtra("extra_desktop_icon_size", iconSize);
                    activity.startActivityForResult(intent, 4003);
                    return;
                }
            case 10:
                ((GuideActivity) target).onBackPressed();
                return;
            case 11:
                {
                    IconCountSmallView countView = (IconCountSmallView) target;
                    int count = countView.iconCount;
                    // Raises the count by one up to a ceiling of 4: at 3 a click makes 4, and at 4
                    // clicks do nothing. The new count is shown first, then pushed to the listener
                    // if one is set.
                    if (count < 4) {
                        int newCount = countView.iconCount = count + 1;
                        countView.iconCountTextView.setText(String.valueOf(newCount));
                        IconCountListener listener = countView.iconCountListener;
                        if (listener != null) {
                            int currentCount = countView.iconCount;
                            // The listener is cast to DefaultSpec. Its value is the config, which
                            // gets the new row count and the edited flag, and its host is the
                            // StyleItem whose model receives the update.
                            DefaultSpec spec = (DefaultSpec) listener;
                            WidgetConfig2 config = (WidgetConfig2) spec.value;
                            config.edited = true;
                            config.rows = currentCount;
                            ((StyleItem) spec.host).model.getConfigData().postUpdate(config);
                        }
                    }
                    return;
                }
            case 12:
                ((NativeRootView) target).setVisibility(View.GONE);
                return;
            case 13:
                {
                    // Navigation menu item. The adapter's updateSuspended flag is raised before
                    // the menu performs the action and lowered afterwards, each only when an
                    // adapter exists.
                    NavigationMenuItemView itemView = (NavigationMenuItemView) view;
                    InsetsState state = (InsetsState) target;
                    MenuAdapter presenter = state.menuAdapter;
                    if (presenter != null) {
                        presenter.updateSuspended = true;
                    }
                    androidx.appcompat.view.menu.MenuItemImpl itemData = itemView.getItemData();
                    boolean handled = state.menu.performItemAction(itemData, state, 0);
                    int updated;
                    // A checkable item that the menu handled becomes the checked item. Only in
                    // that case is the menu view refreshed, and only after the flag has been
                    // lowered again.
                    if (itemData != null && itemData.isCheckable() && handled) {
                        state.menuAdapter.setCheckedItem(itemData);
                        updated = 1;
                    } else {
                        updated = 0;
                    }
                    MenuAdapter presenter1 = state.menuAdapter;
                    if (presenter1 != null) {
                        presenter1.updateSuspended = false;
                    }
                    if (updated != 0) {
                        state.updateMenuView(false);
                    }
                    return;
                }
            case 14:
                // The callback wrapping this dispatcher is registered before the weather screen is
                // launched, so a listener is already set when it starts.
                WidgetWeatherActivity.setWeatherListener(new WeatherClickCallback(this));
                WidgetWeatherActivity.launch(((NiceWeatherWidgetView) target).getContext());
                return;
            case 15:
                {
                    ParallaxPreviewActivity activity = (ParallaxPreviewActivity) target;
                    // Cycles through the path groups. The index is bumped and wrapped with modulo,
                    // so 3 groups go 0, 1, 2, 0. The chosen group's paths replace the contents of
                    // the shared wallpaperPaths list, which is then handed to the preview.
                    int index = ++activity.pathIndex;
                    LinkedList paths = activity.pathGroups;
                    activity.pathIndex = index % paths.size();
                    ArrayList wallpaperPaths = activity.wallpaperPaths;
                    wallpaperPaths.clear();
                    wallpaperPaths.addAll((Collection) paths.get(activity.pathIndex));
                    activity.previewView.setWallpaperPaths(wallpaperPaths);
                    return;
                }
            case 16:
                {
                    PermissionActivity activity = (PermissionActivity) target;
                    Context baseContext = activity.getBaseContext();
                    int requestCode = PermissionActivity.defaultRequestCode;
                    // On API 26 and later, an op mode of MODE_ALLOWED opens the overlay settings,
                    // shows a toast and returns early; MODE_IGNORED is denied and asks as below.
                    if (Build.VERSION.SDK_INT >= 26) {
                        // checkOpNoThrow reports the overlay op's mode for this app's uid and
                        // package instead of throwing SecurityException.
                        int checkOpNoThrow = ((AppOpsManager) baseContext.getSystemService(Context.APP_OPS_SERVICE))
                                .checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                                baseContext.getPackageName());
                        if (checkOpNoThrow == AppOpsManager.MODE_ALLOWED) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                            activity.startActivity(intent);
                            Toast.makeText(activity.getApplicationContext(), "Floating window permissions is on.", Toast.LENGTH_SHORT)
                                    .show();
                            return;
                        }
                    }
                    // In every other case, the package overlay screen is opened with request code
                    // 123, or the general overlay settings if that screen cannot be opened.
                    Uri uri = Uri.parse("package:" + activity.getPackageName());
                    try {
                        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri),
                                123);
                    } catch (Exception ex) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                        activity.startActivity(intent);
                    }
                    return;
                }
            case 17:
                {
                    // Resets the photo only when a listener is set. The config path and the static
                    // selected path go back to their default markers, the config is applied to the
                    // model, the delete button is hidden and the default selected-photo icon is
                    // shown.
                    Listener6 listener = ((PhotoSectionView) target).selectedPhotoListener;
                    if (listener != null) {
                        TypedHolder holder = (TypedHolder) listener;
                        WidgetConfig2 config = (WidgetConfig2) holder.payload;
                        config.photoPath = "photo_path_def";
                        EditConfig.selectedPhotoPath = "selected_photo_path_def";
                        MediaItem item = (MediaItem) holder.extra;
                        item.model.getConfigData().applyUpdate(config);
                        PhotoSectionView photoView = (PhotoSectionView) item.sectionView;
                        photoView.deletePhotoView.setVisibility(View.GONE);
                        photoView.selectPhotoView.setImageResource(R.mipmap.selected_photo_ic);
                    }
                    return;
                }
            case 18:
                ((ActionHandler) target).perform();
                return;
            case 19:
                {
                    PrimeActivity activity = (PrimeActivity) target;
                    try {
                        ((ViewGroup) activity.getWindow().getDecorView()).removeView(activity.loadingView);
                        activity.loadingView = null;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return;
                }
            case 20:
                ((PrimeCloseAdActivity) target).finish();
                return;
            case 21:
                {
                    Activity context = (Activity) target;
                    // Opens this app's store page and records the time in the static
                    // lastGooglePlayTime.
                    AppUtil.gotoGooglePlay(context, context.getPackageName());
                    AdLifecycleHelper.lastGooglePlayTime = System.currentTimeMillis();
                    return;
                }
            case 22:
                {
                    // The click is forwarded only when a listener is set.
                    View.OnClickListener listener = ((ClickForwarder) target).clickListener;
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 23:
                {
                    RewardDialog dialog = (RewardDialog) target;
                    // The pending listener runs at most once: it is cleared right after its call,
                    // so later clicks do nothing until a new one is set.
                    View.OnClickListener listener = dialog.pendingClickListener;
                    if (listener != null) {
                        listener.onClick(view);
                        dialog.pendingClickListener = null;
                    }
                    return;
                }
            case 24:
                {
                    CleanBoardView board = (CleanBoardView) target;
                    ArrayList list = board.shownParticles;
                    // Nothing happens while a clean is already in progress, as flagged by the
                    // static isCleaning.
                    if (!CleanBoardView.isCleaning) {
                        ArrayList list1 = board.particles;
                        // The particle list is built only when it is empty, so later clicks reuse
                        // the points from the first click.
                        if (list1.size() == 0) {
                            // Build a 20x20 grid of particles outside the rocket, all aimed at its center.
                            int measuredWidth = board.getMeasuredWidth();
                            int measuredHeight = board.getMeasuredHeight();
                            // Each cell is a twentieth of the board. For example, a 400x600 board
                            // gives 20x30 cells, and indices 1 to 19 place points at x 20 to 380
                            // and y 30 to 570. That is 361 candidates before the ones inside the
                            // rocket are dropped.
                            int cellWidth = measuredWidth / 20;
                            int cellHeight = measuredHeight / 20;
                            Rect rect = new Rect();
                            board.rocketView.getHitRect(rect);
                            int[] location = new int[2];
                            Utilities.mapCoordInSelfToDescendent(board.rocketView, board, location);
                            rect.offset(-location[0], -location[1]);
                            for (int col = 1; col < 20; col++) {
                                for (int row = 1; row < 20; row++) {
                                    float x = col * cellWidth;
                                    float y = row * cellHeight;
                                    float centerX = rect.centerX();
                                    float centerY = rect.centerY();
                                    Particle point = new Particle();
                                    point.x = x;
                                    point.y = y;
                                    point.targetX = centerX;
                                    point.targetY = centerY;
                                    if (!rect.contains((int) x, (int) y)) {
                                        point.targetX = rect.centerX();
                                        point.targetY = rect.centerY();
                                        list1.add(point);
                                    }
                                }
                            }
                        }
                        // Each click picks a fresh random subset. The shared list is shuffled and
                        // up to 17 particles are copied into the shown list; with fewer
                        // candidates, all of them are used.
                        list.clear();
                        Collections.shuffle(list1);
                        for (int index = 0; index < 17 && index < list1.size(); index++) {
                            list.add((Particle) list1.get(index));
                        }
                        AnimatorSet set = new AnimatorSet();
                        // Each particle animates from 0 to 1 over 700 ms, starting 200 ms after
                        // the previous one. With 17 particles the last one finishes at 16*200+700
                        // = 3900 ms.
                        for (int index = 0; index < list.size(); index++) {
                            Particle point = (Particle) list.get(index);
                            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
                            animator.setDuration(700L);
                            animator.setStartDelay(index * 200);
                            animator.setInterpolator(new AccelerateInterpolator());
                            animator.addUpdateListener(new UpdateListenerSwitch(2, point));
                            set.play(animator);
                        }
                        set.start();
                        CleanBoardView.isAnimating = true;
                        board.invalidate();
                        RocketClearView rocket = board.rocketView;
                        (rocket.progressAnimator = ObjectAnimator.ofFloat(rocket, "wave", new float[]{0.0F, rocket.wavelength}).setDuration(2500L))
                                .setRepeatCount(ValueAnimator.INFINITE);
                        rocket.progressAnimator.setInterpolator(new LinearInterpolator());
                        rocket.progressAnimator.start();
                        board.rocketView.setProgressWithAnim(1.0F);
                        AnimatorSet set1 = new AnimatorSet();
                        // Shakes the target 3 px each way. One 500 ms pass plus 6 repeats lasts
                        // 3.5 s, and the AnimatorListenerSwitch attached to the set receives the
                        // set's events.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(board.shakeTarget, "translationX",
                                new float[]{0.0F, -3.0F, 0.0F, 3.0F, 0.0F});
                        animator.setRepeatCount(6);
                        animator.setDuration(500L);
                        set1.play(animator);
                        set1.addListener(new AnimatorListenerSwitch(board, 1));
                        set1.start();
                        // The clean itself runs as an AsyncTask on the shared thread pool while
                        // the animations play.
                        new CleanTask(board).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[0]);
                    }
                    return;
                }
            case 25:
                {
                    DiceHolder holder = (DiceHolder) target;
                    holder.diceView.animate().cancel();
                    // A face from 1 to 6 is picked before the spin and handed to the end action
                    // that runs after the 800 ms double flip. Any running spin is cancelled first,
                    // and a cancelled ViewPropertyAnimator skips its end action, so only the
                    // latest spin's end action runs.
                    int rotation = new Random().nextInt(6) + 1;
                    holder.diceView.animate().rotationXBy(720.0F).setDuration(800L)
                            .setInterpolator(new AccelerateDecelerateInterpolator()).withEndAction(new EndActionSwitch(rotation, 0, this))
                            .start();
                    return;
                }
            case 26:
                {
                    SamsungWeatherClockView clockView = (SamsungWeatherClockView) target;
                    // The clock view itself is registered as the listener before the weather
                    // screen is launched.
                    WidgetWeatherActivity.setWeatherListener(clockView);
                    WidgetWeatherActivity.launch(clockView.getContext());
                    return;
                }
            case 27:
                ((SearchWidgetView) target).launchVoiceSearch();
                return;
            case 28:
                // Battery settings open only while the static clickEnabled flag of CustomViewAbove
                // is set.
                if (CustomViewAbove.clickEnabled) {
                    AppUtil.startBatterySettings(((SystemStateInfoView) target).getContext());
                }
                return;
            default:
                {
                    TeachingView teachingView = (TeachingView) target;
                    Launcher launcher = teachingView.launcher;
                    // Only when the launcher flag is set is the show runnable posted to the view's
                    // queue, so it runs later rather than inside this click.
                    if (Launcher.isShowTeachingView) {
                        teachingView.post(teachingView.showRunnable);
                    }
                    return;
                }
        }
    }
}
