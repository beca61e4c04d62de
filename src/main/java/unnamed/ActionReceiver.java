/*
 * One broadcast receiver serves many widgets and screens: kind picks one branch of onReceive and
 * fixes the type that target must have. Each branch casts target and refreshes it from the intent
 * or from system state. The branches cover battery widgets, quote and switch widgets, sound and
 * Bluetooth toggles, a video wallpaper preview, a widget gallery page, purchase screens, icon
 * packs, a corner setting and a workspace view. Some branches check the intent action first, while
 * others act on any broadcast they are registered for. Kinds outside 0 to 16 fall to the workspace
 * branch.
 */
package unnamed;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.IconPackView;
import com.welrovan.videowallpaper.VideoPreviewActivity;
import com.welrovan.videowallpaper.service.VideoWallpaperService;
import com.mi.launcher.cool.R;
import com.mi.prime.PrimeActivity;
import com.mi.prime.PrimeCloseAdActivity;
import com.weather.widget.BatteryClockWeather4x2;
import com.dalnorio.lib.base.bean.WidgetCfgBean;
import com.dalnorio.lib.battery.Capsule2BatteryWidgetView;
import com.dalnorio.lib.battery.CapsuleBatteryWidgetView;
import com.dalnorio.lib.battery.HorseBatteryWidgetView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;

import rounded.corners.roundcorner.MainActivity;

public final class ActionReceiver extends BroadcastReceiver {
   /**
    * This is the object that the kind's branch updates. It is cast on each use, so a type that
    * does not match kind throws ClassCastException.
    */
   public final Object target;
   /**
    * Selects the branch: 0 to 16 choose a case, and any other value chooses the workspace default.
    */
   public final int kind;

   public ActionReceiver(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      // value is scratch that branches reuse for ringer modes, statuses, date keys and widget ids;
      // charging starts true and is cleared only for a non-charging status.
      int value = this.kind;
      int index = 0;
      boolean flag = true;
      boolean charging = true;
      Object target = this.target;
      switch(value) {
      case 0:
         // Any action other than battery-changed leaves the weather widget untouched.
         if(TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
            // A missing level counts as 100. A missing status counts as charging, so a bare
            // broadcast shows a full, charging battery.
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100);
            value = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
            // Only the charging status counts as charging, so every other status, full included,
            // shows as not charging.
            if(value != BatteryManager.BATTERY_STATUS_CHARGING) {
               charging = false;
            }

            BatteryClockWeather4x2 weatherWidget = (BatteryClockWeather4x2)target;
            weatherWidget.updateBattery(level, charging);
          } break;

      case 10:
         // Quote widgets refresh only for this action, and only when the manager's type is not 3.
         if("com.collection.dalnorio.REFRESH_QUOTE".equals(intent.getAction())) {
            Context quoteContext = ((QuoteManager)target).context;
            QuoteManager quoteManager = (QuoteManager)target;
            if(quoteManager.type != 3) {
               SharedPreferences prefs = quoteContext.getSharedPreferences("quote_widget_prefs", Context.MODE_PRIVATE);
               Calendar calendar = Calendar.getInstance();
               // day key: year * 10000 + month * 100 + day of month
               value = calendar.get(Calendar.YEAR);
               value *= 10000;
               // Calendar.MONTH is zero-based, so the month part runs 0 to 11: year Y, month index
               // m and day d give Y*10000 + m*100 + d, a key that changes once per day.
               int datePart = calendar.get(Calendar.MONTH);
               value += datePart * 100;
               datePart = calendar.get(Calendar.DAY_OF_MONTH);
               value += datePart;
               quoteManager = (QuoteManager)target;
               // The quote is refreshed before the widget loop below, so every widget update comes
               // after it.
               quoteManager.refreshQuote(prefs, value);
               AppWidgetManager widgetManager = AppWidgetManager.getInstance(quoteContext);
               // Every widget instance registered for QuoteWidgetUpdater is updated in turn; an
               // empty id array skips the loop.
               int[] widgetIds = widgetManager.getAppWidgetIds(new ComponentName(quoteContext, QuoteWidgetUpdater.class));
               int count = widgetIds.length;

               while(index < count) {
                  AppWidgetRegistry.updateWidget(quoteContext, widgetIds[index]);
                  index += 1;
               }
            }
         }
         break;
      case 11:
         if(TextUtils.equals(intent.getAction(), "com.mi.launcher.ACTION_KK_BOOST_CLEAR_ROCKET_UPDATA")) {
            BoostRocketView rocketView = (BoostRocketView)target;
            rocketView.refresh();
          }

         // The rocket view refreshes only for its boost action. Return and break end the same way
         // here, since nothing follows the switch.
         return;
      case 12:
         // There is no action check, so any broadcast this receiver gets posts the refresh task to
         // the view's handler, and the task runs later on that handler's thread rather than inside
         // onReceive.
         SearchWidgetView searchView = (SearchWidgetView)target;
         searchView.handler.post(searchView.refreshTask);
         return;
      case 13:
         AudioManager audioManager = (AudioManager)(context.getApplicationContext()).getSystemService(Context.AUDIO_SERVICE);
         SoundModeSwitch soundSwitch = (SoundModeSwitch)target;
         // Maps ringer mode silent to 0, vibrate to 2 and normal to 1. Any other value gives -1.
         value = audioManager.getRingerMode();
         if(value == AudioManager.RINGER_MODE_SILENT) {
            value = 0;
         } else if(value != AudioManager.RINGER_MODE_VIBRATE) {
            if(value != AudioManager.RINGER_MODE_NORMAL) {
               value = -1;
            } else {
               value = 1;
            }
         } else {
            value = 2;
         }

         // The mapped mode is stored on the field first and then passed to setMode with false; an
         // unknown ringer mode passes -1 to both.
         soundSwitch.mode = value;

         SoundModeSwitch modeSwitch = (SoundModeSwitch)target;
         modeSwitch.setMode(value, false);
         break;
      case 14:
         // A null intent is skipped. The WidgetId extra defaults to 0, so a broadcast without it
         // reaches only a view whose widgetId is 0, and then only for the update action.
         if(intent != null) {
            value = intent.getIntExtra("WidgetId", 0);
            SwitchWidgetView switchWidget = (SwitchWidgetView)target;
            if(switchWidget.widgetId == value) {
               if(TextUtils.equals(intent.getAction(), "com.mi.switchwidget.ACTION_SWITCH_WIDGET_UPDATE")) {
                  ((SwitchWidgetView)target).refresh();
                  break;
               }
            }
         }
         break;
      case 15:
         // getWallpaperInfo returns null while a static wallpaper is set, and that case takes the
         // else path too.
         WallpaperInfo wallpaperInfo = WallpaperManager.getInstance((VideoPreviewActivity)target).getWallpaperInfo();
         // When the live wallpaper already comes from this app's package, the preview plays the
         // stored path if there is one, shows the video view over the thumbnail and re-enables the
         // button with the set-to-wallpaper text.
         if(wallpaperInfo != null && wallpaperInfo.getPackageName().equals(((VideoPreviewActivity)target).getPackageName())) {
            if(((VideoPreviewActivity)target).videoPath != null) {
               ((VideoPreviewActivity)target).playVideo(((VideoPreviewActivity)target).videoPath);
            }

            ((VideoPreviewActivity)target).videoView.setVisibility(View.VISIBLE);
            ((VideoPreviewActivity)target).thumbnailView.setVisibility(View.INVISIBLE);
            ((VideoPreviewActivity)target).downloadButton.setClickable(true);
            String buttonText = ((VideoPreviewActivity)target).getResources().getString(R.string.set_to_wallpaper);
            ((VideoPreviewActivity)target).downloadButton.setCurrentText(buttonText);
            // downloaded is set only if the video is already playing at this point; otherwise the
            // branch just breaks.
            if(((VideoPreviewActivity)target).videoView.isPlaying()) {
               ((VideoPreviewActivity)target).downloaded = Boolean.valueOf(true);
               return;
            }
         } else {
            // Otherwise the path and name are saved before setToWallPaper runs, and then the
            // preview activity finishes.
            VideoWallpaperPrefs.setVideoPath(((VideoPreviewActivity)target).activity, ((VideoPreviewActivity)target).videoPath);
            VideoWallpaperPrefs.setVideoName(((VideoPreviewActivity)target).activity, ((VideoPreviewActivity)target).videoName);
            VideoPreviewActivity previewActivity = ((VideoPreviewActivity)target).activity;
            VideoWallpaperService.setToWallPaper(previewActivity);
            ((VideoPreviewActivity)target).finish();
            return;
         }
         break;
      case 16:
         // Rebuilds both of the page's lists from a copy of the global config list, so the loops
         // below never iterate the shared list itself.
         ViewPagerFragment fragment = (ViewPagerFragment)target;
         String category = fragment.category;
         ArrayList widgetList = fragment.freeWidgets;
         widgetList.clear();
         widgetList = fragment.widgets;
         widgetList.clear();
         ArrayList widgetsCopy = new ArrayList(WidgetCfgRepository.widgetCfgList);
         ViewPagerFragment pagerFragment;
         // In recommend mode, freeWidgets holds beans marked new, and widgets holds beans marked
         // recommend minus any already in freeWidgets, so a bean both new and recommended ends up
         // only in freeWidgets. Otherwise widgets holds beans whose category equals the page's,
         // and freeWidgets stays empty.
         if(fragment.recommendMode) {
            widgetList = new ArrayList();
            Iterator newIterator = widgetsCopy.iterator();

            while(newIterator.hasNext()) {
               WidgetCfgBean newBean = (WidgetCfgBean)newIterator.next();
               if(newBean.is_new()) {
                  widgetList.add(newBean);
               }
            }

            ((ViewPagerFragment)target).freeWidgets.addAll(widgetList);
            widgetList = new ArrayList();
            Iterator recommendIterator = widgetsCopy.iterator();

            while(recommendIterator.hasNext()) {
               WidgetCfgBean recommendBean = (WidgetCfgBean)recommendIterator.next();
               if(recommendBean.is_recommend()) {
                  widgetList.add(recommendBean);
               }
            }

            ((ViewPagerFragment)target).widgets.addAll(widgetList);
            ViewPagerFragment recommendFragment = (ViewPagerFragment)target;
            widgetsCopy = recommendFragment.widgets;
            widgetList = recommendFragment.freeWidgets;
            // removeAll compares with equals, so it drops every entry of widgets that equals an
            // entry of freeWidgets.
            widgetsCopy.removeAll(widgetList);
         } else {
            ArrayList categoryList = new ArrayList();
            Iterator categoryIterator = widgetsCopy.iterator();

            while(categoryIterator.hasNext()) {
               WidgetCfgBean categoryBean = (WidgetCfgBean)categoryIterator.next();
               String beanCategory = categoryBean.getCategory();
               if(TextUtils.equals(beanCategory, category)) {
                  categoryList.add(categoryBean);
               }
            }

            ((ViewPagerFragment)target).widgets.addAll(categoryList);
         }

         pagerFragment = (ViewPagerFragment)target;
         if(pagerFragment.recommendMode) {
            RecyclerView listView = pagerFragment.newRecyclerView;
            // A list is pushed only to a recycler view that exists and already has an adapter; the
            // adapter receives the list object itself and is told that the whole data set changed.
            if(listView != null && listView.getAdapter() != null) {
               WidgetAdapter newAdapter = (WidgetAdapter)((ViewPagerFragment)target).newRecyclerView.getAdapter();
               newAdapter.items = ((ViewPagerFragment)target).freeWidgets;
               newAdapter.notifyDataSetChanged();
            }

            ViewPagerFragment listFragment = (ViewPagerFragment)target;
            listView = listFragment.recyclerView;
            if(listView != null && listView.getAdapter() != null) {
               WidgetAdapter widgetAdapter = (WidgetAdapter)((ViewPagerFragment)target).recyclerView.getAdapter();
               widgetAdapter.items = ((ViewPagerFragment)target).widgets;
               widgetAdapter.notifyDataSetChanged();
            }
         } else {
            ViewPagerFragment quoteFragment;
            // Outside recommend mode, only the Quote page hands its rebuilt list to its adapter
            // here; other categories only rebuild their lists.
            if(TextUtils.equals(category, "Quote")) {
               quoteFragment = (ViewPagerFragment)target;
               RecyclerView quoteList = quoteFragment.recyclerView;
               if(quoteList != null && quoteList.getAdapter() != null) {
                  WidgetAdapter quoteAdapter = (WidgetAdapter)((ViewPagerFragment)target).recyclerView.getAdapter();
                  quoteAdapter.items = ((ViewPagerFragment)target).widgets;
                  quoteAdapter.notifyDataSetChanged();
               }
            }
         }
          break;
      case 1:
         BluetoothSwitch bluetoothSwitch = (BluetoothSwitch)target;
         boolean bluetoothEnabled;
         // A null default adapter, as on a device without Bluetooth, counts as off.
         BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
         if(bluetoothAdapter != null) {
            bluetoothEnabled = bluetoothAdapter.isEnabled();
         } else {
            bluetoothEnabled = false;
         }

         if(bluetoothEnabled) {
            value = 1;
         } else {
            value = 0;
         }

         // Index 0 is used when Bluetooth is off and index 1 when it is on, so iconResIds needs at
         // least two entries.
         bluetoothSwitch.iconView.setImageResource(bluetoothSwitch.iconResIds[value]);
         break;
      case 2:
         Capsule2BatteryWidgetView capsule2View = (Capsule2BatteryWidgetView)target;
         ImageView capsule2Emoji = capsule2View.emojiView;
         if(intent != null) {
            // A missing level extra counts as 0, which lands in the lowest band.
            int capsule2Level = intent.getIntExtra("level", 0);
            long capsule2Color;
            // Levels are banded as above 50, 22 to 50, 12 to 21 and 11 or below, each band with
            // its own emoji drawable and tint value.
            if(capsule2Level > 50) {
               capsule2Emoji.setImageDrawable((((Capsule2BatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_1_battery_emoji_50));
               capsule2Color = 4287228671L;
            } else if(capsule2Level > 21) {
               capsule2Emoji.setImageDrawable((((Capsule2BatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_1_battery_emoji_21_50));
               capsule2Color = 4294825796L;
            } else if(capsule2Level > 11) {
               capsule2Emoji.setImageDrawable((((Capsule2BatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_1_battery_emoji_11_20));
               capsule2Color = 4294814313L;
            } else {
               capsule2Emoji.setImageDrawable((((Capsule2BatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_1_battery_emoji_0_10));
               capsule2Color = 4294866294L;
            }

            TextView capsule2Status = ((Capsule2BatteryWidgetView)target).statusText;
            // Status defaults to 4, BATTERY_STATUS_NOT_CHARGING, and only 2,
            // BATTERY_STATUS_CHARGING, shows the charging text.
            value = intent.getIntExtra("status", 4);
            if(value == 2) {
               CharSequence chargingText = (((Capsule2BatteryWidgetView)target).getResources()).getText(R.string.lib_battery_level_charging);
               capsule2Status.setText(chargingText);
            } else {
               CharSequence statusText = (((Capsule2BatteryWidgetView)target).getResources()).getText(R.string.lib_battery_level_status_1);
               capsule2Status.setText(statusText);
            }

            // With SRC_IN, the band's tint fills only the background's opaque pixels.
            Drawable capsule2Bg = (((Capsule2BatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_1_battery_bg);
            (capsule2Bg).setColorFilter(new PorterDuffColorFilter((int)capsule2Color, PorterDuff.Mode.SRC_IN));
            // Gravity 3 is LEFT and orientation 1 is HORIZONTAL, so the clip keeps a strip that
            // grows from the left edge.
            ClipDrawable capsule2Clip = new ClipDrawable(capsule2Bg, 3, 1);
            // ClipDrawable levels run 0 to 10000, and battery level L maps to L*75.6 + 1218. Level
            // 0 gives 1218, 50 gives 4998 and 100 gives 8778, so even an empty battery keeps a
            // visible strip.
            capsule2Clip.setLevel((int)((float)capsule2Level * 100.0F * 0.756F + 1218.0F));
            Capsule2BatteryWidgetView capsule2Target = (Capsule2BatteryWidgetView)target;
            capsule2Target.batteryView.setImageDrawable(capsule2Clip);
            TextView capsule2LevelText = ((Capsule2BatteryWidgetView)target).levelText;
            capsule2LevelText.setText(String.valueOf(capsule2Level));
         }
         break;
      case 3:
         CapsuleBatteryWidgetView capsuleView = (CapsuleBatteryWidgetView)target;
         ImageView capsuleEmoji = ((CapsuleBatteryWidgetView)capsuleView).emojiView;
         CapsuleBatteryWidgetView shadowOwner = (CapsuleBatteryWidgetView)target;
         ImageView capsuleShadow = ((CapsuleBatteryWidgetView)shadowOwner).shadowView;
         if(intent != null) {
            int capsuleLevel = intent.getIntExtra("level", 0);
            long capsuleColor;
            // Levels are banded as above 50, 22 to 50, 6 to 21 and 5 or below; the last two bands
            // share the red shadow and tint and differ only in emoji.
            if(capsuleLevel > 50) {
               capsuleEmoji.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_emoji_50));
               capsuleShadow.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_shadow_blue));
               capsuleColor = 4283359228L;
            } else if(capsuleLevel > 21) {
               CapsuleBatteryWidgetView yellowOwner = (CapsuleBatteryWidgetView)target;
               Drawable yellowDrawable = ((CapsuleBatteryWidgetView)yellowOwner).getResources().getDrawable(R.drawable.lib_capsule_battery_emoji_20);
               capsuleEmoji.setImageDrawable(yellowDrawable);
               yellowDrawable = ((CapsuleBatteryWidgetView)target).getResources().getDrawable(R.drawable.lib_capsule_battery_shadow_yellow);
               capsuleShadow.setImageDrawable(yellowDrawable);
               capsuleColor = 4294892103L;
            } else {
               if(capsuleLevel > 5) {
                  capsuleEmoji.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_emoji_5));
                  capsuleShadow.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_shadow_red));
               } else {
                  capsuleEmoji.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_emoji_0));
                  capsuleShadow.setImageDrawable((((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_shadow_red));
               }

               capsuleColor = 4294865000L;
            }

            TextView capsuleStatus = ((CapsuleBatteryWidgetView)target).statusText;
            // Uses the same status rule as the capsule-2 branch, but with this widget's own
            // not-charging string.
            value = intent.getIntExtra("status", 4);
            if(value == 2) {
               capsuleStatus.setText((((CapsuleBatteryWidgetView)target).getResources()).getText(R.string.lib_battery_level_charging));
            } else {
               capsuleStatus.setText((((CapsuleBatteryWidgetView)target).getResources()).getText(R.string.lib_battery_level_status));
            }

            Drawable capsuleBg = (((CapsuleBatteryWidgetView)target).getResources()).getDrawable(R.drawable.lib_capsule_battery_bg);
            (capsuleBg).setColorFilter(new PorterDuffColorFilter((int)capsuleColor, PorterDuff.Mode.SRC_IN));
            ClipDrawable capsuleClip = new ClipDrawable(capsuleBg, 3, 1);
            // Uses the same 1218-to-8778 clip mapping as the capsule-2 branch.
            capsuleClip.setLevel((int)((float)capsuleLevel * 100.0F * 0.756F + 1218.0F));
            CapsuleBatteryWidgetView capsuleTarget = (CapsuleBatteryWidgetView)target;
            capsuleTarget.batteryView.setImageDrawable(capsuleClip);
            TextView capsuleLevelText = ((CapsuleBatteryWidgetView)target).levelText;
            capsuleLevelText.setText(String.valueOf(capsuleLevel));
         }
         break;
      case 4:
         FreeStyleWidgetView freeStyleView = (FreeStyleWidgetView)target;
         if(TextUtils.equals(intent.getAction(), "com.xmodel.kkwidget.ACTION_FREE_STYLE_WIDGET_CREATE")) {
            // The id extra defaults to the view's own id, so a create broadcast without an id also
            // matches; setWidgetId is then called again with the same id.
            int widgetIdExtra = intent.getIntExtra("appWidgetId", freeStyleView.widgetId);
            FreeStyleWidgetView freeStyleTarget = (FreeStyleWidgetView)target;
            if(widgetIdExtra == freeStyleTarget.widgetId) {
               freeStyleTarget.setWidgetId(freeStyleTarget.widgetId);
            }
         }
         break;
      case 5:
         HorseBatteryWidgetView horseView = (HorseBatteryWidgetView)target;
         int defaultState = HorseBatteryWidgetView.DEFAULT_STATE;
         // The whole intent goes to updateBattery, with no action check or null test here.
         horseView.updateBattery(intent);
         break;
      case 6:
         String action = intent.getAction();
         // Only package added and removed broadcasts make the icon pack view update; other actions
         // are ignored.
         if(Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
            ((IconPackView)target).update();
         }
         break;
      case 7:
         MainActivity mainActivity = (MainActivity)target;
         // The expected action is the activity's package name plus a fixed suffix, and the switch
         // then mirrors pref_enable_corner, which is false when unset.
         if(intent.getAction() != null && intent.getAction().equals((((MainActivity)target).getPackageName()) + ".action_enable_corner")) {
            mainActivity.enableCornerSwitch.setChecked(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_enable_corner", false));
         }
         break;
      case 8:
         PrimeActivity primeActivity = (PrimeActivity)target;
         // Failure handling runs only when a billing object exists and the action is the
         // purchase-fail one.
         if(primeActivity.billing != null && "com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT".equals(intent.getAction())) {
            flag = intent.getBooleanExtra("connect_fail", false);
            primeActivity = (PrimeActivity)target;
            // On a connect failure while a loading dialog is up, the network error toast shows
            // only if active is set, and then active is cleared, so later failures stay silent.
            // Exceptions from showing it are swallowed.
            if(primeActivity.loadingDialog != null && flag) {
               try {
                  primeActivity = (PrimeActivity)target;
                  if(primeActivity.active) {
                     primeActivity = (PrimeActivity)target;
                     ToastHelper.makeText(primeActivity, R.string.prime_network_error_msg, 1).show();
                     primeActivity = (PrimeActivity)target;
                     primeActivity.active = false;
                  }
               } catch (Exception ignored) {
                  ;
               }
            } else if (primeActivity.loadingDialog != null) {
               // Only while the screen still waits for the store: a failure of a purchase the
               // user started (its loading dialog closed on the connect broadcast) starts no new one.
               primeActivity = (PrimeActivity)target;
               // autoSubscribe gates the call to t50.d0 with this activity, its billing object and
               // code 12.
               if(primeActivity.autoSubscribe) {
                  BillingManager billing = primeActivity.billing;
                  t50.d0(primeActivity, billing, 12);
               }
            }
         }

         // This runs for every broadcast the branch gets, not just failures: a present dialog is
         // dismissed, errors are ignored, and the finally block always clears the field, so a
         // second broadcast finds null.
         LoadingDialogFragment loadingDialog;
         try {
            loadingDialog = ((PrimeActivity)target).loadingDialog;
            if(loadingDialog != null) {
               loadingDialog.dismissInternal(false, false, false);
            }
         } catch (Exception ignored) {
            ;
         } finally {
            ((PrimeActivity)target).loadingDialog = null;
         }
         break;
      case 9:
         PrimeCloseAdActivity closeAdActivity = (PrimeCloseAdActivity)target;
         // Without a billing object nothing happens. Otherwise at most one pending request is
         // handled per broadcast, with removeAdPending first (code 18) and then buyPending (code
         // 1), and its flag is cleared before t50.d0 runs.
         if((((PrimeCloseAdActivity)target).billing) != null) {
            flag = closeAdActivity.removeAdPending;
            if(flag) {
               closeAdActivity.removeAdPending = false;
               t50.d0(closeAdActivity, closeAdActivity.billing, 18);
            } else if(closeAdActivity.buyPending) {
               closeAdActivity.buyPending = false;
               t50.d0(closeAdActivity, (BillingManager)closeAdActivity.billing, 1);
            }
         }
         break;
      default:
         // Only the workspace_update_immediately action is handled, and only when viewCache still
         // holds a view under viewKey; applyTo runs on that view before refresh(false).
         WorkspaceViewUpdater updater = (WorkspaceViewUpdater)target;
         if("workspace_update_immediately".equals(intent.getAction())) {
            View view = (View)WorkspaceViewUpdater.viewCache.get(updater.viewKey);
            if(view != null) {
               updater.applyTo(view);
               updater.refresh(false);
            }
         }
      }

   }
}
