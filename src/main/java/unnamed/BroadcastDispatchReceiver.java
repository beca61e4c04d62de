/*
 * Routes broadcasts to many screens, widgets and services. The constructor fixes an integer kind
 * and a target object, and onReceive switches on the kind, casts the target to the matching type
 * and updates its fields or views from the intent's action and extras. Kinds 0 through 22 each
 * have their own branch, and any other value falls through to a Wi-Fi switch handler. The branches
 * cover battery level and status, network state, widget pinning and editing, roll-photo lists,
 * effect preview geometry, tab selection, activity finishing and the video wallpaper player. The
 * receiver holds no state beyond its two final fields.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BaseBundle;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.wallpaper.picker.CustomizationPickerActivity;
import com.collection.dalnorio.MainActivity;
import com.collection.dalnorio.SelectWidgetActivity;
import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.edit.EditDynamicFragment;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.mi.launcher.cool.R;
import com.mi.prime.PrimeActivity;
import com.mi.sidebar.SidebarMainActivity;
import com.mi.toolbox.SystemToolsActivity;
import com.dalnorio.lib.battery.BlackYellowBatteryWidgetView;
import com.dalnorio.lib.battery.Cell1BatteryWidgetView;
import com.dalnorio.lib.battery.HeartBatteryWidgetView;
import com.dalnorio.lib.battery.SimpleCircleBatteryWidgetView;

import java.util.ArrayList;
import java.util.Iterator;

public final class BroadcastDispatchReceiver extends BroadcastReceiver {
    /**
     * Selects the branch in onReceive and therefore the type that target is cast to. A kind paired
     * with the wrong target type fails with ClassCastException at the cast.
     */
    public final int kind;
    /**
     * The object each branch updates. Its type depends on kind, for example a
     * SwitchStateController for kind 0 and for the default branch.
     */
    public final Object target;

    public BroadcastDispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Starts true and is read only by the default Wi-Fi branch, which clears it when the Wi-Fi
        // state is anything other than enabled.
        boolean wifiEnabled = true;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                SwitchStateController switchStateController = (SwitchStateController) target;
                int mobileConnected = 0;
                try {
                    // If the lookup throws, the index stays 0.
                    mobileConnected = ((ConnectivityManager) switchStateController.systemService).getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnected() ? 1 : 0;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Index 0 shows the disconnected image and index 1 the connected one, so
                // imageResIds needs at least two entries.
                switchStateController.switchView.setImageResource(switchStateController.imageResIds[mobileConnected]);
                return;
            case 1:
                BatteryState batteryState = (BatteryState) target;
                ArrayList listeners = (ArrayList) batteryState.listeners;
                // Other actions are ignored. Level and status fall back to 0 when their extras are
                // absent, and listeners receive the new level from the last one in the list to the
                // first.
                if (TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    batteryState.level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    batteryState.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                    for (int size = listeners.size() - 1; size >= 0; size--) {
                        ((BatteryListener) listeners.get(size)).onBatteryChange(batteryState.level);
                    }
                    return;
                }
                return;
            case 2:
                // Dereferencing both arguments makes a null context or intent throw here, before
                // any view is touched.
                context.getClass();
                intent.getClass();
                // A missing level extra counts as full, that is, 100.
                int level = intent.getIntExtra("level", 100);
                BatteryViewHolder batteryViewHolder = (BatteryViewHolder) target;
                TextView textView = batteryViewHolder.percentText;
                if (textView != null) {
                    LayoutInflaterUtils.setTextWithSuffix(level, "%", textView);
                }
                ImageView imageView = batteryViewHolder.batteryImage;
                // ClipDrawable levels run from 0 to 10000, so the percentage is scaled by 100. For
                // example, 75% becomes 7500 and reveals three quarters of the image. Other
                // drawable types keep their image.
                if ((imageView != null ? imageView.getDrawable() : null) instanceof ClipDrawable) {
                    ImageView batteryImage = batteryViewHolder.batteryImage;
                    Drawable drawable = batteryImage != null ? batteryImage.getDrawable() : null;
                    drawable.getClass();
                    ((ClipDrawable) drawable).setLevel(level * 100);
                }
                // After the direct view updates, a BatteryUpdateTask for this holder is launched
                // in the widget slot's scope.
                CoroutineLauncher.launch(batteryViewHolder.widgetSlot.getSlotScope(), null, null, new BatteryUpdateTask(batteryViewHolder, null, 0), 3);
                return;
            case 3:
                // The view receives the intent unchanged and handles it itself. Kinds 8 and 17
                // follow the same pattern for their own views.
                int blackYellowState = BlackYellowBatteryWidgetView.DEFAULT_STATE;
                ((BlackYellowBatteryWidgetView) target).onBatteryChanged(intent);
                return;
            case 4:
                int cell1State = Cell1BatteryWidgetView.DEFAULT_STATE;
                Cell1BatteryWidgetView cell1BatteryWidgetView = (Cell1BatteryWidgetView) target;
                if (intent != null) {
                    int cellLevel = intent.getIntExtra("level", 0);
                    // Three color tiers by level. Above 50 takes the value set in the if, 22 to 50
                    // takes the else-if value, and 21 or below keeps this initial value. For
                    // example, a level of 50 falls in the middle tier.
                    long color = 4294076241L;
                    if (cellLevel > 50) {
                        color = 4280273996L;
                    } else if (cellLevel > 21) {
                        color = 4294498122L;
                    }
                    intent.getIntExtra("status", 4);
                    Bitmap bitmap = Bitmap.createBitmap(450, 450, Bitmap.Config.ARGB_8888);
                    bitmap.getClass();
                    new Canvas(bitmap);
                    Drawable background = cell1BatteryWidgetView.getResources().getDrawable(R.drawable.lib_cell_percent_battery_bg);
                    // SRC_IN tints the background's opaque pixels with the chosen color while
                    // keeping its shape.
                    background.setColorFilter(new PorterDuffColorFilter((int) color, PorterDuff.Mode.SRC_IN));
                    // Clipping horizontally from the left reveals the shape from the left. The
                    // level maps 0% to 1218, 50% to 4998 and 100% to 8778.
                    ClipDrawable clipDrawable = new ClipDrawable(background, Gravity.LEFT, ClipDrawable.HORIZONTAL);
                    // Scales the level into the fillable part of the battery shape
                    clipDrawable.setLevel((int) (cellLevel * 100 * 0.756f + 1218.0f));
                    // A new ClipDrawable is built on each broadcast and replaces the image, and
                    // the percentage text is written alongside it.
                    cell1BatteryWidgetView.batteryImage.setImageDrawable(clipDrawable);
                    LayoutInflaterUtils.setTextWithSuffix(cellLevel, "%", cell1BatteryWidgetView.percentText);
                    return;
                }
                return;
            case 5:
                CornerRoundedShape cornerRoundedShape = (CornerRoundedShape) target;
                ConnectivityManager connectivityManager = (ConnectivityManager) cornerRoundedShape.connectivityService;
                ArrayList listenerList = (ArrayList) cornerRoundedShape.listeners;
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                int networkConnected = 1;
                // Counts as connected only when an active network exists and reports connected. No
                // active network counts as disconnected.
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    networkConnected = 0;
                }
                for (int index = 0; index < listenerList.size(); index++) {
                    CustomizationPickerActivity customizationPickerActivity = ((NetworkStateListener) listenerList.get(index)).activity;
                    // Each listener's activity is written only when its stored value differs from
                    // the new one.
                    if (networkConnected != customizationPickerActivity.connectedState) {
                        customizationPickerActivity.connectedState = networkConnected;
                    }
                }
                return;
            case 6:
                EditActivity editActivity = (EditActivity) target;
                String action = intent.getAction();
                // A positive widget id means the pin succeeded. The widget config is taken from
                // the dynamic fragment if none is set, then saved with a short success toast.
                // Otherwise, including the default of -1, only a long tip toast shows. Both paths
                // end with cleanUp and finish.
                if (TextUtils.equals(action, "REQUEST_PIN_WIDGET_ACTION")) {
                    int appWidgetId = intent.getIntExtra("appWidgetId", -1);
                    editActivity.appWidgetId = appWidgetId;
                    if (appWidgetId > 0) {
                        if (editActivity.widgetConfig == null) {
                            EditDynamicFragment editDynamicFragment = editActivity.dynamicFragment;
                            if (editDynamicFragment != null) {
                                editActivity.widgetConfig = editDynamicFragment.widgetConfig;
                            }
                        }
                        editActivity.saveWidget();
                        ResourceUtils.makeToast(editActivity, R.string.save_widget_suc, Toast.LENGTH_SHORT).show();
                        editActivity.finish();
                    } else {
                        ResourceUtils.makeToast(editActivity, R.string.save_tip, Toast.LENGTH_LONG).show();
                        editActivity.finish();
                    }
                    editActivity.cleanUp();
                    editActivity.finish();
                    return;
                } else if (TextUtils.equals(action, "past_year_today_photos")) {
                    ArrayList<String> pastYearPhotos = intent.getStringArrayListExtra("past_year_today_photos");
                    StringBuilder builder = new StringBuilder();
                    // Paths are joined with a trailing separator, so ["a", "b"] is stored as
                    // "a;b;". A missing list stores an empty string.
                    if (pastYearPhotos != null) {
                        Iterator<String> it = pastYearPhotos.iterator();
                        while (it.hasNext()) {
                            builder.append(it.next());
                            builder.append(";");
                        }
                    }
                    PreferenceManager.getDefaultSharedPreferences(editActivity).edit().putString("past_year_today_photos", builder.toString()).apply();
                    // The rebroadcast is limited to this app's package and carries the same
                    // past-year list, the saved selection and the select flag. Kind 12 reads these
                    // extras on a RollPhotoView.
                    Intent rollPhotosIntent = new Intent("roll_photos_changed");
                    rollPhotosIntent.setPackage(editActivity.getPackageName());
                    rollPhotosIntent.putStringArrayListExtra("roll_photos_past_year", pastYearPhotos);
                    ArrayList<String> selectedPhotos = UnsafeCas.loadSelectedPhotos(editActivity);
                    rollPhotosIntent.putStringArrayListExtra("roll_photos_selected", selectedPhotos);
                    rollPhotosIntent.putExtra("isSelectPhotos", intent.getBooleanExtra("isSelectPhotos", false));
                    editActivity.sendBroadcast(rollPhotosIntent);
                    return;
                } else if (TextUtils.equals(action, "EffectWidgetServiceStopped")) {
                    // Resets the flag and the button label so that the editor shows the effect
                    // service as off.
                    editActivity.effectServiceRunning = false;
                    editActivity.binding.effectSwitchButton.setText("Turn on");
                    return;
                } else {
                    return;
                }
            case 7:
                EffectPreviewController effectController = (EffectPreviewController) target;
                // Ignored until the effect view exists. Sizes arrive in dp and are converted to
                // pixels with the display density.
                if ("SeekBarValues".equals(intent.getAction()) && effectController.effectView != null) {
                    int widthValue = intent.getIntExtra("widthValue", 50);
                    int heightValue = intent.getIntExtra("heightValue", 50);
                    int xValue = intent.getIntExtra("xValue", 50);
                    int yValue = intent.getIntExtra("yValue", 0);
                    int widthPx = (int) (widthValue * effectController.context.getResources().getDisplayMetrics().density);
                    int heightPx = (int) (heightValue * effectController.context.getResources().getDisplayMetrics().density);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) effectController.effectView.getLayoutParams();
                    layoutParams.width = widthPx;
                    layoutParams.height = heightPx;
                    effectController.effectView.setLayoutParams(layoutParams);
                    float width = effectController.container.getWidth();
                    float height = effectController.container.getHeight();
                    // Positions are percentages of the free space. With a 1000 px container, a 100
                    // px view and xValue 50, translationX is (1000 - 100) * 0.5 = 450, which
                    // centers the view. The default yValue of 0 pins it to the top.
                    effectController.effectView.setTranslationX((width - widthPx) * (xValue / 100.0f));
                    effectController.effectView.setTranslationY((height - heightPx) * (yValue / 100.0f));
                    return;
                } else if ("EffectAdjustValues".equals(intent.getAction()) && effectController.effectView != null) {
                    // Size defaults to 50 and rotation to 0 when their extras are absent.
                    effectController.applyAdjust(intent.getIntExtra("sizeValue", 50), intent.getIntExtra("rotateValue", 0));
                    return;
                } else {
                    return;
                }
            case 8:
                int heartState = HeartBatteryWidgetView.DEFAULT_STATE;
                ((HeartBatteryWidgetView) target).onBatteryChanged(intent);
                return;
            case 9:
                String widgetType = intent.getStringExtra("type");
                HomeFragment homeFragment = (HomeFragment) target;
                ArrayList tabList = HomeFragment.tabList;
                // Maps the requested widget type to its tab index, -1 when unknown
                int tab = -1;
                // Checks run in this order and the first match wins. A type containing both "Time"
                // and "Clock" maps to tab 2, and any type containing "WidgetSet" maps to 1.
                // Matching is case-sensitive.
                if (widgetType != null) {
                    if (widgetType.contains("WidgetSet")) {
                        tab = 1;
                    } else if (widgetType.contains("Time")) {
                        tab = 2;
                    } else if (widgetType.contains("Clock")) {
                        tab = 3;
                    } else if (widgetType.contains("Date")) {
                        tab = 4;
                    } else if (widgetType.contains("CountDown")) {
                        tab = 5;
                    } else if (widgetType.contains("Weather")) {
                        tab = 6;
                    } else if (widgetType.contains("Frame") || widgetType.contains("RollPhoto")) {
                        tab = 7;
                    } else if (widgetType.contains("X_Panel")) {
                        tab = 8;
                    } else if (widgetType.contains("Battery")) {
                        tab = 9;
                    } else if (widgetType.contains("HuaRongRoad")) {
                        tab = 10;
                    } else if (widgetType.contains("Island")) {
                        tab = 11;
                    } else if (widgetType.contains("quote")) {
                        tab = 12;
                    } else if (widgetType.contains("shortcut")) {
                        tab = 13;
                    } else if (widgetType.contains("SuperFolder")) {
                        tab = 14;
                    } else if (widgetType.contains("GIF")) {
                        tab = 15;
                    } else if (widgetType.contains("Usage")) {
                        tab = 16;
                    } else if (widgetType.contains("Music")) {
                        tab = 17;
                    } else if (widgetType.contains("Todo")) {
                        tab = 18;
                    } else if (widgetType.contains("Effect")) {
                        tab = 19;
                    }
                }
                // A known tab is recorded on the fragment and, when the fragment is attached to an
                // activity, persisted under current_tab before the tab is selected. Unknown types
                // change nothing.
                if (tab >= 0) {
                    homeFragment.currentTab = tab;
                    Context activity = homeFragment.getActivity();
                    if (activity != null) {
                        activity.getSharedPreferences("home_fragment_current_tab", Context.MODE_PRIVATE).edit().putInt("current_tab", tab).apply();
                    }
                    homeFragment.selectTab(tab);
                    return;
                }
                return;
            case 10:
                String pkg = intent.getPackage();
                MainActivity mainActivity = (MainActivity) target;
                // Finishes only when the intent names this app's package. An intent with no
                // package gives null and does not match.
                if (TextUtils.equals(pkg, mainActivity.getPackageName())) {
                    mainActivity.finish();
                    return;
                }
                return;
            case 11:
                PrimeActivity primeActivity = (PrimeActivity) target;
                if (intent != null && intent.getAction().equals("receiver_finish")) {
                    primeActivity.finish();
                    // Applies no enter animation and the activity_out exit animation, right after
                    // finish.
                    primeActivity.overridePendingTransition(0, R.anim.activity_out);
                    return;
                }
                return;
            case 12:
                RollPhotoView rollPhotoView = (RollPhotoView) target;
                String rollAction = intent.getAction();
                // The shared cache is cleared on every broadcast to this view, whatever its
                // action.
                RollPhotoCache.cache.clear();
                if (TextUtils.equals(rollAction, "roll_photos_changed")) {
                    rollPhotoView.pastYearPhotos = intent.getStringArrayListExtra("roll_photos_past_year");
                    rollPhotoView.selectedPhotos = intent.getStringArrayListExtra("roll_photos_selected");
                    rollPhotoView.selectPhotos = intent.getBooleanExtra("isSelectPhotos", false);
                    // past_year_enable is optional. When the key is absent, the view keeps its
                    // current setting.
                    if (intent.getExtras().containsKey("past_year_enable")) {
                        rollPhotoView.pastYearEnabled = intent.getBooleanExtra("past_year_enable", false);
                    }
                    rollPhotoView.refresh();
                    // A theme is applied after the refresh only when the extra is present and
                    // non-negative. The default of -1 leaves the theme as it is.
                    int theme = intent.getIntExtra("theme", -1);
                    if (theme >= 0) {
                        rollPhotoView.setTheme(theme);
                        return;
                    }
                    return;
                } else if (TextUtils.equals(rollAction, "switch_change")) {
                    rollPhotoView.selectPhotos = intent.getBooleanExtra("isSelectPhotos", false);
                    if (intent.getExtras().containsKey("past_year_enable")) {
                        rollPhotoView.pastYearEnabled = intent.getBooleanExtra("past_year_enable", false);
                    }
                    rollPhotoView.refresh();
                    return;
                } else {
                    return;
                }
            case 13:
                SelectWidgetActivity selectWidgetActivity = (SelectWidgetActivity) target;
                // Resets the position to 0 and rebuilds the list with a new adapter over the
                // activity's items and widget type.
                selectWidgetActivity.currentPosition = 0;
                selectWidgetActivity.widgetList.setAdapter(new WidgetListAdapter(selectWidgetActivity.widgetItems, selectWidgetActivity, 0, selectWidgetActivity.widgetType));
                return;
            case 14:
                try {
                    ToolboxPanel toolboxPanel = (ToolboxPanel) target;
                    // The view is selected when the system setting reads "1". A missing setting
                    // yields null, and the resulting exception is caught, leaving the view as it
                    // was.
                    toolboxPanel.airplaneModeView.setSelected(Settings.System.getString(toolboxPanel.context.getContentResolver(), "airplane_mode_on").equals("1"));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 15:
                if ("org.omnirom.omniswitch.ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                    SidebarMainActivity sidebarMainActivity = (SidebarMainActivity) target;
                    // The finished flag keeps repeated broadcasts from finishing the activity more
                    // than once.
                    if (!sidebarMainActivity.finished) {
                        sidebarMainActivity.finished = true;
                        sidebarMainActivity.finish();
                        return;
                    }
                    return;
                }
                return;
            case 16:
                SystemStateInfoView systemStateInfoView = (SystemStateInfoView) target;
                // Only battery-changed intents that carry extras update the view. All others leave
                // it untouched.
                if (TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                    BaseBundle extras = intent.getExtras();
                    if (extras != null) {
                        int batteryLevel = extras.getInt(BatteryManager.EXTRA_LEVEL);
                        int batteryScale = extras.getInt(BatteryManager.EXTRA_SCALE);
                        int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                        // Shows the integer percentage of level over scale. For example, level 45
                        // with scale 50 shows 90%.
                        LayoutInflaterUtils.setTextWithSuffix((batteryLevel * 100) / batteryScale, "%", systemStateInfoView.batteryAvailText);
                        int status = extras.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
                        // Unknown and not charging show only the title, and any code not listed
                        // shows "Unknown".
                        if (status == BatteryManager.BATTERY_STATUS_UNKNOWN || status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                            systemStateInfoView.batteryText.setText(R.string.toolbox_battery_title);
                            return;
                        }
                        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                            String chargingText = context.getResources().getString(R.string.charging);
                            int infoState = SystemStateInfoView.DEFAULT_STATE;
                            systemStateInfoView.batteryText.setText(systemStateInfoView.getContext().getResources().getString(R.string.battery_info, new Object[]{chargingText}));
                            return;
                        } else if (status == BatteryManager.BATTERY_STATUS_DISCHARGING) {
                            String dischargingText = context.getResources().getString(R.string.discharging);
                            int infoState = SystemStateInfoView.DEFAULT_STATE;
                            systemStateInfoView.batteryText.setText(systemStateInfoView.getContext().getResources().getString(R.string.battery_info, new Object[]{dischargingText}));
                            return;
                        } else if (status != BatteryManager.BATTERY_STATUS_FULL) {
                            String unknownText = "Unknown";
                            int infoState = SystemStateInfoView.DEFAULT_STATE;
                            systemStateInfoView.batteryText.setText(systemStateInfoView.getContext().getResources().getString(R.string.battery_info, new Object[]{unknownText}));
                            return;
                        } else {
                            // Full status uses its own string inside the same battery_info format
                            // as charging and discharging.
                            String fullText = context.getResources().getString(R.string.battery_full);
                            int infoState = SystemStateInfoView.DEFAULT_STATE;
                            systemStateInfoView.batteryText.setText(systemStateInfoView.getContext().getResources().getString(R.string.battery_info, new Object[]{fullText}));
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 17:
                int simpleCircleState = SimpleCircleBatteryWidgetView.DEFAULT_STATE;
                ((SimpleCircleBatteryWidgetView) target).onBatteryChanged(intent);
                return;
            case 18:
                SystemToolsActivity systemToolsActivity = (SystemToolsActivity) target;
                // The intent is stored first, so it is already on the activity when
                // updateBatteryInfo is called.
                systemToolsActivity.batteryIntent = intent;
                systemToolsActivity.updateBatteryInfo();
                return;
            case 19:
                // Only marks the fragment. The intent's data string is read but not kept.
                intent.getDataString();
                ((ThemeFragment) target).packageChanged = true;
                return;
            case 20:
                // Level defaults to 100 and scale to 1 when their extras are absent. A zero scale
                // is also replaced by 1, so the division cannot fail.
                int powerLevel = intent.getIntExtra("level", 100);
                int scale = intent.getIntExtra("scale", 1);
                if (scale == 0) {
                    scale = 1;
                }
                // powerLevel * 100 / scale is integer division done before the float math. Level
                // 50 of 100 gives 50, times 360 is 18000, and dividing by 100 yields a 180 degree
                // arc. Level 1 of 3 gives 33 and 118.8 degrees.
                float sweep = powerLevel * 100 / scale * 360.0f;
                float sweepAngle = sweep / 100.0f;
                ((ImageView) ((WidgetBinder) target).findViewById(R.id.power_arc)).setImageBitmap(WidgetBinder.createArcBitmap(sweepAngle));
                return;
            case 21:
                VideoWallpaperService videoWallpaperService = (VideoWallpaperService) target;
                Context applicationContext = videoWallpaperService.getApplicationContext();
                VideoEngine engine = videoWallpaperService.engine;
                // Nothing happens unless both the engine and its player exist.
                if (engine != null) {
                    MediaPlayer mediaPlayer = engine.mediaPlayer;
                    if (mediaPlayer != null) {
                        // The old player is stopped and released, and a new one is built. A 200 ms
                        // pause comes before the stored path is read. If the pause is interrupted,
                        // the path stays null and setup is skipped.
                        mediaPlayer.stop();
                        videoWallpaperService.engine.mediaPlayer.release();
                        VideoEngine currentEngine = videoWallpaperService.engine;
                        currentEngine.mediaPlayer = null;
                        VideoWallpaperService engineService = currentEngine.service;
                        Context serviceContext = engineService.context;
                        currentEngine.mediaPlayer = new MediaPlayer();
                        String videoPath = null;
                        try {
                            Thread.sleep(200);
                            videoPath = serviceContext.getSharedPreferences("video_path_name", Context.MODE_MULTI_PROCESS).getString("video_path", null);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // With a path, the new player draws to the engine's surface, plays at half
                        // volume when wallpaper_has_voice is set and is muted otherwise, loops,
                        // and is prepared synchronously. It starts only if the engine is visible.
                        // Any failure is printed and leaves the player unstarted.
                        if (videoPath != null) {
                            try {
                                currentEngine.mediaPlayer.setSurface(currentEngine.getSurfaceHolder().getSurface());
                                currentEngine.mediaPlayer.setDataSource(videoPath);
                                boolean hasVoice = PreferenceManager.getDefaultSharedPreferences(serviceContext).getBoolean("wallpaper_has_voice", false);
                                MediaPlayer player = currentEngine.mediaPlayer;
                                if (hasVoice) {
                                    player.setVolume(0.5f, 0.5f);
                                } else {
                                    player.setVolume(0.0f, 0.0f);
                                }
                                currentEngine.mediaPlayer.setLooping(true);
                                currentEngine.mediaPlayer.prepare();
                                if (currentEngine.isVisible()) {
                                    currentEngine.mediaPlayer.start();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            engineService.getApplicationContext();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 22:
                // A wallpaper change only schedules an IndexedRunnable on the view after 1000 ms.
                // Any other action reloads the local wallpaper list, refreshes the adapter,
                // unregisters the view's stored receiver and clears that reference.
                if (Intent.ACTION_WALLPAPER_CHANGED.equals(intent.getAction())) {
                    ((WallpaperLocalView) target).postDelayed(new IndexedRunnable(6, this), 1000);
                    return;
                }
                WallpaperLocalView wallpaperLocalView = (WallpaperLocalView) target;
                wallpaperLocalView.wallpapers = StoragePaths.getLocalWallpapers();
                wallpaperLocalView.adapter.notifyDataSetChanged();
                wallpaperLocalView.context.unregisterReceiver(wallpaperLocalView.wallpaperReceiver);
                wallpaperLocalView.wallpaperReceiver = null;
                return;
            // Kinds outside 0 to 22 land here as well.
            default:
                // This branch covers Wi-Fi. Every state other than enabled, including enabling,
                // shows image 0.
                SwitchStateController wifiStateController = (SwitchStateController) target;
                int[] imageResIds = wifiStateController.imageResIds;
                // Only Wi-Fi state-change intents are handled. A null intent or any other action
                // leaves the image as it is.
                if (intent != null && WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                    if (((WifiManager) wifiStateController.systemService).getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
                        wifiEnabled = false;
                    }
                    if (!wifiEnabled) {
                        wifiStateController.switchView.setImageResource(imageResIds[0]);
                    } else if (wifiEnabled) {
                        wifiStateController.switchView.setImageResource(imageResIds[1]);
                    }
                    return;
                }
                return;
        }
    }
}
