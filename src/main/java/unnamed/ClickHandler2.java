/*
 * Dialog button listener that picks its action by the type code given at construction and casts
 * target to the class that code needs. Code 0 opens usage-access settings from a PanelHolder's
 * context, and codes 1 and 5 open overlay-permission settings for the app's own package. Codes 2
 * and 3 write preference flags, 4 starts lock pattern selection and 6 restores setting values. Any
 * other code passes the dialog to of0.a with an AtomicInteger. A target of the wrong class for its
 * code throws ClassCastException on click.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.Launcher;
import com.mi.launcher.locker.ChooseLockPattern;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.MorePreFragment;

import java.util.concurrent.atomic.AtomicInteger;

public final class ClickHandler2 implements DialogInterface.OnClickListener {
   public final int type;

   public final Object target;

   /**
    * Fixes the type at 2, so a click records the super folder intro flag in these preferences.
    */
   public ClickHandler2(EditModePagedView view, SharedPreferences preferences) {
      this.type = 2;
      this.target = preferences;
   }

   public ClickHandler2(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      switch(this.type) {
      case 0:
         PanelHolder panelHolder = (PanelHolder)this.target;
         Intent usageIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
         // The flag lets the start work when the panel's context is not an Activity.
         usageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         panelHolder.context.startActivity(usageIntent);
         return;
      case 1:
         EditActivity editActivity = (EditActivity)this.target;
         Intent overlayIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
         overlayIntent.setData(Uri.parse("package:" + editActivity.getPackageName()));
         editActivity.startActivity(overlayIntent);
         return;
      case 2:
         SharedPreferences preferences = (SharedPreferences)this.target;
         preferences.edit().putBoolean("KEY_EVER_INTRO_SUPER_FOLDER", true).commit();
         return;
      case 3:
         Launcher launcher = (Launcher)this.target;
         // commit writes synchronously, so the flag is stored before killProcess ends this
         // process.
         PreferenceManager.getDefaultSharedPreferences(launcher.getApplicationContext()).edit().putBoolean("drawer_open_blank", true).commit();
         android.os.Process.killProcess(android.os.Process.myPid());
         dialog.dismiss();
         return;
      case 4:
         ChooseLockPattern.startChooseLockActivity((Activity)this.target);
         dialog.dismiss();
         return;
      case 5:
         Context context = ((ContextHolder)this.target).context;
         Uri packageUri = Uri.parse("package:" + context.getPackageName());
         context.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, packageUri));
         dialog.dismiss();
         return;
      case 6:
         Fragment fragment = (MorePreFragment)this.target;
         SettingData.restorePrefValue(fragment.getActivity());
         dialog.dismiss();
         return;
      default:
         // Every code outside 0..6 lands here, and its target must be an AtomicInteger.
         ads_mobile_sdk.of0.a((AtomicInteger)this.target, dialog, which);
      }
   }
}
