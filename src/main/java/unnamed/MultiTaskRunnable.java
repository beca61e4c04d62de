/*
 * Runs one of several unrelated small jobs, chosen by kind, on a target object whose required type
 * depends on that kind. Cases 0 to 9 are numbered, and any other kind falls to the default, which
 * expires a stored app set ID. The jobs include leaving workspace overview mode, killing the
 * process after finishing an activity, fading out video controls, flushing pending data bindings,
 * copying theme wallpapers to files, loading a cached weather forecast for a handler, and
 * reporting connection and billing results. If a kind is paired with the wrong target type, run
 * throws ClassCastException at the cast.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.gallery.imageselector.VideoSelectorActivity;
import com.google.android.gms.common.ConnectionResult;
import com.welrovan.lib.theme.WallpaperLocalView;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.mi.launcher.Workspace;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherParser;
import com.weather.widget.WidgetWeatherActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;

public final class MultiTaskRunnable implements Runnable {
   // selects which task run() performs
   public final int kind;
   /**
    * Its runtime type must match what the case for kind casts it to.
    */
   public final Object target;

   public MultiTaskRunnable(LauncherHost host, ResultListener listener) {
      // Fixes the job to case 8, which reports a billing result through the host.
      this.kind = 8;
      this.target = host;
   }

   public MultiTaskRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void run() {
      int currentKind = this.kind;
      switch (currentKind) {
         case 0:
            ((Workspace)this.target).exitOverviewMode(-1, true);
            return;
         case 1: {
            ThemeFragment fragment = (ThemeFragment)this.target;
            // A fragment no longer attached to an activity returns null here, and nothing happens.
            if (fragment.getActivity() != null) {
               fragment.getActivity().finish();
               fragment.getActivity();
               // Kills the whole app process right after finish is requested, not just this
               // screen.
               Process.killProcess(Process.myPid());
            }

            return;
         }
         case 2: {
            VideoSelectorActivity selectorActivity = (VideoSelectorActivity)this.target;
            // Runs only while the controls are shown, so repeated posts don't restart the fade.
            if (selectorActivity.controlsVisible) {
               View controlsView = selectorActivity.controlsView;
               float[] alphaValues = new float[2];
               alphaValues[0] = 1.0F;
               alphaValues[1] = 0.0F;
               // Fades alpha from 1 to 0 over 300 ms; the flag is cleared at once, not when the
               // animation ends.
               ObjectAnimator.ofFloat(controlsView, "alpha", alphaValues).setDuration(300L).start();
               selectorActivity.controlsVisible = false;
            }

            return;
         }
         case 3:
            // The state change on the binding is made under this runnable's lock before the
            // reference queue is processed.
            synchronized(this) {
               ViewDataBinding.access$202((ViewDataBinding)this.target);
            }

            ViewDataBinding.processReferenceQueue();
            // A detached root can't be bound now. The reattach listener is removed before it is
            // added so it is never registered twice, and binding is retried when the view
            // attaches.
            if (!((ViewDataBinding)this.target).mRoot.isAttachedToWindow()) {
               ((ViewDataBinding)this.target).mRoot.removeOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
               ((ViewDataBinding)this.target).mRoot.addOnAttachStateChangeListener(ViewDataBinding.ROOT_REATTACHED_LISTENER);
            } else {
               ((ViewDataBinding)this.target).executePendingBindings();
            }

            return;
         case 4:
            ((RollHost)this.target).refresh(0);
            return;
         case 5: {
            WallpaperLocalView wallpaperView = (WallpaperLocalView)this.target;
            Context context = wallpaperView.context;
            ArrayList themes = wallpaperView.themes;
            // An existing list is reused after clearing, so results from an earlier run don't pile
            // up.
            if (themes != null) {
               themes.clear();
            } else {
               wallpaperView.themes = new ArrayList();
            }

            // Themes are gathered from five kinds of intent query; any Exception or
            // OutOfMemoryError stops the gathering, but whatever was already added is still
            // processed below.
            try {
               PackageManager packageManager = context.getPackageManager();
               wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.gau.go.launcherex.theme"), 0));
               wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("org.adw.launcher.THEMES"), 0));
               wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(new Intent("com.kk.launcher.themes"), 0));
               Intent iconPackIntent = new Intent(Intent.ACTION_MAIN);
               iconPackIntent.addCategory("com.fede.launcher.THEME_ICONPACK");
               wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(iconPackIntent, 0));
               Intent themeIntent = new Intent(Intent.ACTION_MAIN);
               themeIntent.addCategory("com.anddoes.launcher.THEME");
               wallpaperView.addThemes(packageManager, packageManager.queryIntentActivities(themeIntent, 0));
            } catch (Exception e) {
            } catch (OutOfMemoryError e) {
            }

            Iterator themeIterator = wallpaperView.themes.iterator();

            while(themeIterator.hasNext()) {
               ThemeDataBeans theme = (ThemeDataBeans)themeIterator.next();
               InputStream input = null;
               FileOutputStream fileOutput = null;
               BufferedOutputStream output = null;

               try {
                  // Flag 2 is Context.CONTEXT_IGNORE_SECURITY, which lets another package's
                  // resources be read.
                  Resources resources = context.createPackageContext(theme.mThemePackageName, 2).getResources();
                  // A two-step lookup: a string resource named theme_wallpaper holds the name of
                  // the drawable to copy. A missing id at either step skips the theme, while the
                  // streams are still null.
                  int nameId = resources.getIdentifier("theme_wallpaper", "string", theme.mThemePackageName);
                  if (nameId <= 0) {
                     continue;
                  }

                  int drawableId = resources.getIdentifier(resources.getString(nameId), "drawable", theme.mThemePackageName);
                  if (drawableId <= 0) {
                     continue;
                  }

                  input = resources.openRawResource(drawableId);
                  fileOutput = new FileOutputStream(new File(theme.mImgFilePath));
                  output = new BufferedOutputStream(fileOutput);

                  // Copies one byte per call while at least 1024 bytes are reported available,
                  // then drains the rest until read returns -1.
                  while(input.available() >= 1024) {
                     output.write(input.read());
                  }

                  while(true) {
                     int read = input.read();
                     if (read == -1) {
                        break;
                     }

                     output.write(read);
                  }
               } catch (Exception e) {
                  // The failure is only logged, the streams are closed below, and the next theme
                  // is tried; a partly written file can stay at mImgFilePath.
                  e.printStackTrace();
               } catch (Throwable t) {
                  // Any other Throwable closes all three streams and is rethrown, ending the loop.
                  StreamUtils.closeInput(input);
                  StreamUtils.closeOutput(output);
                  StreamUtils.closeOutput(fileOutput);
                  throw t;
               }

               StreamUtils.closeInput(input);
               StreamUtils.closeOutput(output);
               StreamUtils.closeOutput(fileOutput);
            }

            return;
         }
         case 6: {
            WeatherHost weatherHost = (WeatherHost)this.target;
            WidgetWeatherActivity activity = weatherHost.activity;

            try {
               SharedPreferences prefs = activity.weatherPrefs;
               String forecast = null;

               // A value stored under this key as a different type throws ClassCastException. The
               // key is then removed with a synchronous commit, and forecast stays null.
               try {
                  forecast = prefs.getString("last_weather_forecast", (String)null);
               } catch (ClassCastException e) {
                  SharedPreferences.Editor editor = prefs.edit();
                  editor.remove("last_weather_forecast");
                  editor.commit();
               }

               WeatherData weatherData = WeatherParser.parse(forecast);
               // The activity's city and country replace the parsed ones only when parsing gave
               // data and the city is non-empty.
               if (weatherData != null && !TextUtils.isEmpty(activity.cityInfo.city)) {
                  weatherData.city = activity.cityInfo.city;
                  weatherData.country = activity.cityInfo.country;
               }

               Message message = Message.obtain();
               // The handler tells this result by what = 105; the message is sent even when
               // weatherData is null.
               message.what = 105;
               message.obj = weatherData;
               activity.handler.sendMessage(message);
               return;
            } catch (Exception e) {
               e.printStackTrace();
            }

            return;
         }
         case 7: {
            ConnectionHost connectionHost = (ConnectionHost)this.target;
            // Reports a failure with a fixed status code and no resolution intent straight to the
            // host's callbacks.
            ConnectionResult result = new ConnectionResult(4, null, null);
            connectionHost.callbacks.onConnectionFailed(result);
            return;
         }
         case 8: {
            LauncherHost launcherHost = (LauncherHost)this.target;
            launcherHost.reportResult(24, 3, BillingResults.DEFAULT_RESULT);
            return;
         }
         case 9: {
            BillingHost billingHost = (BillingHost)this.target;

            try {
               ((LauncherHost)billingHost.client).connection.release();
               return;
            } catch (Throwable e) {
               BillingLogger.warn("BillingClient");
               return;
            }
         }
         default: {
            Context context = ((AppSetIdStore)this.target).context;
            // -1 means no last-used time was ever stored, and then nothing expires.
            long lastUsedTime = AppSetIdStore.getPrefs(context).getLong("app_set_id_last_used_time", -1L);
            long expiryTime;
            if (lastUsedTime != -1L) {
               // 33696000000 ms is 390 days. An ID last used at time T expires once the clock
               // passes T plus 390 days.
               expiryTime = lastUsedTime + 33696000000L;
            } else {
               expiryTime = -1L;
            }

            if (expiryTime != -1L && System.currentTimeMillis() > expiryTime) {
               StringBuilder message;
               // commit() writes synchronously and returns false on failure, and that failure is
               // only logged.
               if (!AppSetIdStore.getPrefs(context).edit().remove("app_set_id").commit()) {
                  String tag = "AppSet";
                  message = new StringBuilder();
                  message.append("Failed to clear app set ID generated for App ");
                  message.append(context.getPackageName());
                  Log.e(tag, message.toString());
               }

               // The last-used time is cleared on its own through the app_set_id_storage
               // preferences, with its own failure log, whatever happened to the ID removal.
               if (!context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE).edit().remove("app_set_id_last_used_time").commit()) {
                  String tag = "AppSet";
                  message = new StringBuilder();
                  message.append("Failed to clear app set ID last used time for App ");
                  message.append(context.getPackageName());
                  Log.e(tag, message.toString());
               }
            }

            return;
         }
      }
   }
}
