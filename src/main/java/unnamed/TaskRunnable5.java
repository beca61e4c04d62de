/*
 * Packs many unrelated deferred actions into one Runnable. The type field selects a case in run,
 * and first and second hold that case's two arguments, which are cast to the types the case
 * expects. If the arguments don't match the type, the cast fails with a ClassCastException when
 * run executes. The cases cover ad-load bookkeeping, writing a bitmap to a file, Lottie loading,
 * date-format error text, favorites and decorator storage, pager and icon pack loading, network
 * callback dispatch, clock widget coloring and small view updates.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.ConstraintTrackerAccess;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.iconlib.edit.studio.MainActivity;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.lib.liveeffect.PictureEffectSettingActivity;
import com.mi.launcher.AppsCustomizeTabHost;
import com.mi.launcher.IconCache;
import com.mi.launcher.ScrimView;
import com.mi.launcher.cool.R;
import com.mi.launcher.widget.WidgetBgItemDecoration;
import com.weather.widget.LiuDigtalClock;
import com.weather.widget.WeatherData;
import com.weather.widget.WeatherIconInfo;
import com.weather.widget.WidgetWeatherActivity;

import java.util.Objects;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.chromium.net.UrlResponseInfo;

public final class TaskRunnable5 implements Runnable {
   /**
    * Fixed at construction; each value from 0 to 28 has its own case, and any other value runs the
    * default branch.
    */
   public final int type;
   public final Object first;
   public final Object second;

   public TaskRunnable5(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   @Override
   public final void run() {
      switch (this.type) {
         // The ad request got no fill: loadStatus becomes "fail" and the no-fill event is logged
         // through the app context.
         case 0: {
            DelegatingHandler handler = (DelegatingHandler) this.first;
            Event event = (Event) this.second;
            AdState state = (AdState) handler.target;
            state.loadStatus = "fail";
            event.getClass();
            Objects.toString(event.getValue());
            Objects.toString(state);
            HashMap params = EventTracker.params;
            AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_no_filled");
            break;
         }
         case 1: {
            MultiHolder holder = (MultiHolder) this.first;
            ads_mobile_sdk.ug response = (ads_mobile_sdk.ug) this.second;
            AdState state = (AdState) holder.payload;
            state.adResponse = response;
            long now = System.currentTimeMillis();
            long start = state.loadStartMillis;
            // The latency is reported once per measurement, because the start time is reset to -1
            // and the flag is cleared. For example, 2500 ms gives 2 + 1 and reports "3", while
            // exactly 2000 ms reports "2".
            if (start > 0L && state.measuringLoad) {
               long elapsed = now - start;
               // elapsed time in whole seconds, rounded up
               RefreshUtils.reportLatency("" + ((int) (elapsed / 1000L) + (elapsed % 1000L <= 0L ? 0 : 1)));
               state.loadStartMillis = -1L;
               state.measuringLoad = false;
            }

            state.refreshState();
            break;
         }
         // On a load error the status goes back to "none", and any held ad has its event callback
         // cleared before the reference is dropped.
         case 2: {
            AdRequestHolder holder = (AdRequestHolder) this.first;
            Objects.toString((LoadError) this.second);
            HashMap params = EventTracker.params;
            AdState state = holder.state;
            state.status = "none";
            ads_mobile_sdk.ug ad = state.ad;
            if (ad != null) {
               ad.setAdEventCallback(null);
               state.ad = null;
            }
            break;
         }
         // On a successful load the ad is stored, the status becomes "suc" and the load time is
         // recorded, then the filled event is logged.
         case 3: {
            MenuOpenListener listener = (MenuOpenListener) this.first;
            ads_mobile_sdk.ug ad = (ads_mobile_sdk.ug) this.second;
            AdState state = (AdState) listener.target;
            state.ad = ad;
            state.status = "suc";
            state.loadedMillis = System.currentTimeMillis();
            HashMap params = EventTracker.params;
            AdProviderManager.logEvent(AdProviderManager.appContext, "daily_req_ad_filled");
            long now = System.currentTimeMillis();
            long start = state.showStartMillis;
            // This is the same once-only report as the response case, timed from showStartMillis;
            // 999 ms gives 0 + 1 and reports "1".
            if (start > 0L && state.measuringShow) {
               long elapsed = now - start;
               // elapsed time in whole seconds, rounded up
               RefreshUtils.reportLatency("" + (int) (elapsed / 1000L + (elapsed % 1000L <= 0L ? 0 : 1)));
               state.showStartMillis = -1L;
               state.measuringShow = false;
            }

            state.refreshState();
            break;
         }
         // holder.release runs even when the task throws, and the exception still propagates after
         // the finally block.
         case 4: {
            AppDefaultsHolder holder = (AppDefaultsHolder) this.first;
            Runnable task = (Runnable) this.second;
            try {
               task.run();
            } finally {
               holder.release();
            }
            break;
         }
         // Writes the bitmap as a JPEG at quality 80 to a file named "blur" in the app-private
         // "image" directory, replacing any earlier contents; every failure is swallowed.
         case 5: {
            Context context = (Context) this.first;
            Bitmap bitmap = (Bitmap) this.second;
            FileOutputStream stream = null;
            try {
               stream = new FileOutputStream(new File(new ContextWrapper(context).getDir("image", Context.MODE_PRIVATE), "blur"));
               bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
               stream.close();
            } catch (Throwable e) {
            }

            // On success the stream is already closed; it is closed again either way, and any
            // error from that is ignored.
            if (stream != null) {
               try {
                  stream.close();
               } catch (Exception e) {
               }
            }
            break;
         }
         case 6:
            ConstraintTrackerAccess.notifyListeners((List) this.first, (ConstraintTracker) this.second);
            break;
         case 7: {
            // Starts a composition load from the URL, with null as the second argument, and hands
            // the result to a listener bound to the view.
            String url = (String) this.first;
            LottieAnimationView view = (LottieAnimationView) this.second;
            CompositionLoader.load(url, null).addListener(new ViewCompositionListener(view));
            break;
         }
         case 8: {
            // Builds a three-line error for the date field: the invalid-format message, the
            // expected pattern, and today's date in that format as an example.
            com.google.android.material.datepicker.g formatter = (com.google.android.material.datepicker.g) this.first;
            String pattern = (String) this.second;
            TextInputLayout layout = formatter.a;
            DateFormat dateFormat = formatter.c;
            Context context = layout.getContext();
            StringBuilder message = new StringBuilder(context.getString(R.string.mtrl_picker_invalid_format));
            message.append("\n");
            // Spaces become non-breaking (U+00A0), so the pattern and the example don't wrap
            // partway through.
            String text = pattern.replace(' ', '\u00a0');
            message.append(String.format(context.getString(R.string.mtrl_picker_invalid_format_use), text));
            message.append("\n");
            text = dateFormat.format(new Date(CalendarProvider.today().getTimeInMillis())).replace(' ', '\u00a0');
            message.append(String.format(context.getString(R.string.mtrl_picker_invalid_format_example), text));
            layout.setError(message.toString());
            formatter.a();
            break;
         }
         case 9:
            ((BitmapCallback) this.first).onBitmapDecoded((Bitmap) this.second);
            break;
         case 10: {
            androidx.fragment.app.l0 operation = (androidx.fragment.app.l0) this.first;
            androidx.fragment.app.h info = (androidx.fragment.app.h) this.second;
            if (androidx.fragment.app.b0.L(2)) {
               StringBuilder message = new StringBuilder("Transition for operation ");
               message.append(operation);
               message.append(" has completed");
               Log.v("FragmentManager", message.toString());
            }

            operation.c(info);
            break;
         }
         case 11: {
            // Removes a package from the favorites. The database row is deleted first, with errors
            // ignored, so the in-memory removal and the host refresh still happen when the delete
            // fails.
            AppHistoryStore store = (AppHistoryStore) this.first;
            String[] args = new String[1];
            String packageName = args[0] = (String) this.second;
            try {
               ((UserFontDbHelper) store.dbHelper).getWritableDatabase().delete("favorite", "package=?", args);
            } catch (Exception e) {
            }

            // The list is changed while holding its own monitor.
            synchronized ((ArrayList) store.items) {
               // Iterating from the end means removing an element does not skip the one that
               // follows it.
               for (int i = ((ArrayList) store.items).size() - 1; i >= 0; --i) {
                  AppItem item = (AppItem) ((ArrayList) store.items).get(i);
                  if (TextUtils.equals(packageName, item.packageName)) {
                     ((ArrayList) store.items).remove(item);
                  }
               }
            }

            // Runs after the in-memory list is updated, so each host refreshes from the reduced
            // list.
            for (AppsCustomizeTabHost host : (ArrayList<AppsCustomizeTabHost>) store.hosts) {
               host.getClass();
               host.onAppInstallChange();
            }
            break;
         }
         case 12: {
            // Rebuilds the scatter: it recycles the bitmaps of the old pieces, then creates
            // config.count new pieces, each with a randomly chosen bitmap.
            BitmapScatter scatter = (BitmapScatter) this.first;
            ArrayList bitmaps = (ArrayList) this.second;
            Random random = scatter.random;
            ArrayList pieces = scatter.pieces;
            // Without a config nothing changes, and the initialized flag is not touched either.
            if (scatter.config != null) {
               for (Piece piece : (ArrayList<Piece>) pieces) {
                  if (!piece.bitmap.isRecycled()) {
                     piece.bitmap.recycle();
                  }
               }

               pieces.clear();

               int count = scatter.config.count;
               for (int i = 0; i < count; i++) {
                  // bitmaps must be non-empty whenever count is above 0, because nextInt(0)
                  // throws; a bitmap 40 px wide gives radius 20 and diameter 40.
                  Bitmap bitmap = (Bitmap) bitmaps.get(random.nextInt(bitmaps.size()));
                  float radius = bitmap.getWidth() / 2.0F;
                  float randomX = random.nextFloat();
                  float originX = scatter.originX;
                  float diameter = 2.0F * radius;
                  // Each coordinate comes from interpolate with the origin, the diameter, a random
                  // fraction in [0, 1) and the radius.
                  float x = LayoutInflaterUtils.interpolate(originX, diameter, randomX, radius);
                  float randomY = random.nextFloat();
                  float y = LayoutInflaterUtils.interpolate(scatter.originY, diameter, randomY, radius);
                  Piece piece = new Piece();
                  piece.rotation = 0.0F;
                  piece.spin = 0.0F;
                  piece.drift = 0.0F;
                  piece.bitmap = bitmap;
                  piece.x = x;
                  piece.y = y;
                  piece.radius = radius;
                  pieces.add(piece);
               }

               // Marked initialized at full alpha only after every piece has been added.
               scatter.initialized = true;
               scatter.alphaScale = 1.0F;
            }
            break;
         }
         case 13: {
            // Logs the violation and then rethrows it, so run ends with that exception on
            // whichever thread executes this task.
            String fragmentName = (String) this.first;
            PolicyViolation violation = (PolicyViolation) this.second;
            Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".concat(fragmentName), violation);
            throw violation;
         }
         case 14: {
            PagerFragment fragment = (PagerFragment) this.first;
            ArrayList items = (ArrayList) this.second;
            // pendingItems is static, so it is shared by every PagerFragment; it is refilled even
            // when the pager is null.
            PagerFragment.pendingItems.clear();
            PagerFragment.pendingItems.addAll(items);
            ViewPager pager = fragment.pager;
            if (pager != null) {
               // Clearing the listeners first means the fragment ends up registered once, not once
               // per refresh.
               pager.clearOnPageChangeListeners();

               ItemsAdapter adapter = new ItemsAdapter(fragment.getChildFragmentManager(), 1);
               fragment.pager.setAdapter(adapter);
               fragment.pager.addOnPageChangeListener(fragment);
            }
            break;
         }
         case 15:
            // The arguments are stored in reverse: second is the Context and first the IconCache.
            IconCache.prefetch((Context) this.second, (IconCache) this.first);
            break;
         case 16: {
            // Reuses the AppHistoryStore fields under other types: items holds the decorator list,
            // hosts the UriFactory and dbHelper the Context. The query runs on the calling thread,
            // and the outcome is posted to the main looper.
            IconDecoratorStore decoratorStore = (IconDecoratorStore) this.first;
            MenuOpenListener listener = (MenuOpenListener) this.second;
            AppHistoryStore store = decoratorStore.settingsStore;
            ArrayList decorators = (ArrayList) store.items;
            UriFactory uriFactory = (UriFactory) store.hosts;
            Object result = null;
            if (uriFactory.authority != null) {
               // The list is cleared before the query, so a failed or empty query posts an empty
               // list; only a missing authority posts null.
               decorators.clear();

               try (Cursor cursor = ((Context) store.dbHelper).getContentResolver()
                          .query(uriFactory.buildUri("icon_decorator_name"), null, null, null, null)) {
                  if (cursor != null && cursor.getCount() > 0) {
                     cursor.moveToFirst();
                     decorators.addAll(AppHistoryStore.parseDecorators(cursor.getString(0)));
                  }
               } catch (Exception e) {
               }

               result = decorators;
            }

            // Posted even when the result is null, so the listener always gets a reply.
            new Handler(Looper.getMainLooper()).post(new TaskRunnable3(13, listener, result));
            break;
         }
         case 17: {
            // Loads the default icon pack. An empty package name posts CallbackTask type 14
            // instead, and any exception is logged and posted with the callback as
            // DispatchRunnable5 type 16.
            IconPackLoader loader = (IconPackLoader) this.first;
            PackCallback callback = (PackCallback) this.second;
            Handler handler = loader.handler;

            try {
               String packageName = loader.getDefaultPackage();
               if (!TextUtils.isEmpty(packageName)) {
                  loader.loadPack(packageName, callback);
               } else {
                  handler.post(new CallbackTask(14, callback));
               }
            } catch (Exception e) {
               Log.e("IconPackManager", "Error loading default data", e);
               handler.post(new DispatchRunnable5(16, callback, e));
            }
            break;
         }
         case 18: {
            // The callback runs inside a trace section, and endSection runs on both paths.
            String name = (String) this.first;
            DispatchRunnable5 callback = (DispatchRunnable5) this.second;
            StringBuilder section = new StringBuilder("JavaUploadDataSinkBase#executeOnExecutor ");
            section.append(name);
            section.append(" running callback");
            TraceLog.log(section.toString());

            // If the callback throws, any error from endSection is added to it as a suppressed
            // exception, so the callback's own exception is the one rethrown.
            try {
               callback.run();
            } catch (Throwable e) {
               try {
                  Trace.endSection();
               } catch (Throwable suppressed) {
                  e.addSuppressed(suppressed);
               }
               throw e;
            }
            Trace.endSection();
            return;
         }
         case 19: {
            ReadRequest request = (ReadRequest) this.first;
            ResponseHandler handler = (ResponseHandler) this.second;
            // Schedules a read labelled "read" whose body is DispatchRunnable5 type 18 with this
            // request and handler.
            request.execute(new DispatchRunnable5(18, request, handler), "read");
            break;
         }
         case 20: {
            ResponseState state = (ResponseState) this.first;
            UrlResponseInfo info = (UrlResponseInfo) this.second;
            ReadRequest request = state.request;

            // An Exception from onSucceeded is reported rather than propagated, so release and the
            // pending-count decrement still run.
            try {
               state.callback.onSucceeded(request, info);
            } catch (Exception e) {
               ReadRequest.reportError(request, "onSucceded", e);
            }

            state.release();
            request.state.pendingCount.decrementAndGet();
            break;
         }
         case 21:
            LevelPlayNativeAd.e((LevelPlayNativeAd) this.first, (IronSourceError) this.second);
            break;
         case 22: {
            // Sets the clock's text color. With auto color and a palette, a dark palette picks
            // mDarkColor and any other picks mLightColor. Otherwise an explicit dark or light
            // background setting decides, and with neither setting the color stays as it is.
            TypedHolder holder = (TypedHolder) this.first;
            WallpaperPalette palette = (WallpaperPalette) this.second;
            LiuDigtalClock clock = (LiuDigtalClock) holder.extra;
            if (LiuDigtalClock.isAutoColor(clock) && palette != null) {
               if (PaletteHelper.getInstance().isDarkPalette(palette)) {
                  clock.updateTextColor(clock.mDarkColor);
               } else {
                  clock.updateTextColor(clock.mLightColor);
               }
            } else if (LiuDigtalClock.isDarkBackground(clock) || LiuDigtalClock.isLightBackground(clock)) {
               clock.updateTextColor(LiuDigtalClock.isDarkBackground(clock) ? clock.mDarkColor : clock.mLightColor);
            }

            int iconRes;
            // The icon comes from live weather when present; otherwise from the icon looked up
            // through WidgetWeatherActivity, falling back to weather_unknow when none is found.
            if (LiuDigtalClock.getLiveWeather(clock) != null) {
               iconRes = LiuDigtalClock.getLiveWeather(clock).getIconRes();
            } else {
               WeatherIconInfo info = WidgetWeatherActivity.findIcon(
                       WidgetWeatherActivity.resolveContext(LiuDigtalClock.getContext(clock)), null);
               iconRes = info != null ? info.getIconRes() : R.drawable.weather_unknow;
            }

            // When userLiveWeatherIcon is set and live weather exists, the forecast table entry at
            // its index replaces iconRes.
            clock.updateImageColor(clock.userLiveWeatherIcon && LiuDigtalClock.getLiveWeather(clock) != null
                    ? WeatherData.getLiveWeatherForForecast()[LiuDigtalClock.getLiveWeather(clock).index] : iconRes);
            break;
         }
         case 23: {
            TypedHolder holder = (TypedHolder) this.first;
            WallpaperPalette[] palettes = (WallpaperPalette[]) this.second;
            // Only the first palette is checked; a null first entry leaves the color unchanged.
            if (palettes[0] != null) {
               boolean dark = PaletteHelper.getInstance().isDarkPalette(palettes[0]);
               LiuDigtalClock clock = ((ClockHolder) holder.extra).clock;
               if (!dark) {
                  clock.updateTextColor(clock.mLightColor);
               } else {
                  clock.updateTextColor(clock.mDarkColor);
               }
            }
            break;
         }
         case 24: {
            MainActivity activity = (MainActivity) this.first;
            Bitmap bitmap = (Bitmap) this.second;
            activity.getBinding().preview.setImageBitmap(bitmap);
            break;
         }
         case 25: {
            PictureEffectSettingActivity activity = (PictureEffectSettingActivity) this.first;
            Dialog dialog = (Dialog) this.second;
            ArrayList effectItems = PictureEffectSettingActivity.effectItems;
            // Does nothing once the activity is finishing or destroyed. Otherwise it dismisses the
            // dialog (ignoring errors), broadcasts the tab index to this package only, and
            // finishes.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
               try {
                  dialog.dismiss();
               } catch (Exception e) {
               }
               Intent intent = new Intent("action_change_live_effect_item");
               intent.setPackage(activity.getPackageName());
               intent.putExtra("extra_tab", activity.tabIndex);
               activity.sendBroadcast(intent);
               activity.finish();
            }
            break;
         }
         case 26: {
            RecyclerView recyclerView = (RecyclerView) this.first;
            ArrayList items = (ArrayList) this.second;
            recyclerView.addItemDecoration(new WidgetBgItemDecoration(items));
            break;
         }
         case 27: {
            View view = (View) this.first;
            Drawable drawable = (Drawable) this.second;
            // An ImageView gets the drawable as its image.
            if (view instanceof ImageView) {
               ((ImageView) view).setImageDrawable(drawable);
            } else if (view instanceof TextView) {
               TextView textView = (TextView) view;
               // getCompoundDrawables returns left, top, right, bottom, so the drawable takes the
               // top slot and the other three are kept.
               textView.setCompoundDrawablesWithIntrinsicBounds(textView.getCompoundDrawables()[0], drawable,
                       textView.getCompoundDrawables()[2], textView.getCompoundDrawables()[3]);
            } else {
               // Any other view gets the drawable as its background.
               view.setBackgroundDrawable(drawable);
            }
            break;
         }
         case 28:
            ScrimView.Companion.applyBlurBackground((Context) this.first, (ScrimView) this.second);
            break;
         // Reached for any type outside 0 to 28, including negative ones.
         default:
            ((PointCallback) this.first).onPointUpdated((Point) this.second);
      }
   }

}
