/*
 * Runs one of many small deferred actions, picked by the kind fixed at construction, against a
 * single target object that each branch casts to the type its action expects. Most branches are
 * one-step UI updates, while the longer ones rotate or redraw clock widgets, load hot words and
 * top sites for the search screen from cache files or over HTTP, tear down a tiled image renderer,
 * lay out the frame-widget editor, and time out a wrapped future. The private helpers serve run:
 * refreshClock, fetchHotWords, updateTextClock and releaseTiles are branches moved out of the
 * switch, and decodeAndClose serves the frame editor. The no-argument constructor selects the
 * timeout branch, which clears the target on its first run.
 */
package unnamed;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelperAccess;
import androidx.recyclerview.widget.RecyclerView;

import com.android.photos.views.TiledImageView;
import com.example.search.SearchActivity;
import com.gallery.imageselector.VideoSelectorActivity;
import com.lib.parallax.wallpaper.LiveWallpaperService;
import com.lib.parallax.wallpaper.ParallaxPreviewActivity;
import com.lib.request.Request;
import com.material.widget.FloatingActionButton;
import com.mi.animation.AVLoadingIndicatorView;
import com.mi.kkwidget.TextClockView;
import com.mi.kkwidget.clock.ClockView;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.Utilities;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.widget.custom.WidgetConfigUtils;
import com.dalnorio.lib.base.bean.Size;
import com.dalnorio.lib.framewidget.AddImageView;
import com.dalnorio.lib.framewidget.FrameWidgetBean;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

import rounded.corners.roundcorner.Views.RippleView;

/**
 * Runnable that performs one of several deferred actions on its target, chosen by {@link #kind}.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch of run; it is final, so a runnable keeps one action for life. Kinds 0 to
     * 27 have their own cases, and any other value, 28 included, reaches the default timeout
     * branch.
     */
    public final int kind;
    /**
     * Cast in each branch to the type that kind expects, so a kind paired with the wrong target
     * type fails with ClassCastException when run. Only the default branch writes it, setting it
     * to null on its first pass so later runs find nothing to do.
     */
    public Object target;

    /**
     * Uses kind 28, which reaches the default branch; the target stays null until assigned, and a
     * null target makes that branch return without doing anything.
     */
    public ActionRunnable() {
        this.kind = 28;
    }

    /**
     * Rotates the analog hands or writes digital time and date text into the views held by the
     * target, depending on its mode. The hands use angles in degrees clockwise, so 30 degrees is
     * one hour mark and 6 degrees one minute mark.
     */
    private final void refreshClock() {
        ClockFaceHolder holder = (ClockFaceHolder) this.target;
        View secondTrack = holder.secondTrack;
        View hourRing = holder.hourRing;
        View minuteHand = holder.minuteHand;
        TextView weekdayText = holder.weekdayText;
        TextView hourText = holder.hourText;
        TextView dateText = holder.dateText;
        TextView minuteText = holder.minuteText;
        int mode = holder.mode;
        View secondHand = holder.secondHand;
        // With no visible second hand, the hour and minute hands jump once per minute and the
        // second-based terms below are skipped; tickSmooth stores this choice on the holder for
        // the next call.
        if (secondHand == null || secondHand.getVisibility() != View.VISIBLE) {
            holder.tickSmooth = true;
        } else {
            holder.tickSmooth = false;
        }
        // All fields are read from one Calendar.
        Calendar now = Calendar.getInstance();
        // Calendar.HOUR runs from 0 to 11, so noon and midnight both give 0 and the hour hand
        // points straight up.
        int amPmTime = now.get(Calendar.HOUR);
        int hour24 = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        // Analog modes rotate the hands, the other modes show the time as text
        if (mode == 1 || mode == 2 || mode == 5 || mode == 9 || mode == 10 || mode == 11 || mode == 12 || mode == 13 || mode == 14 || mode == 15 || mode == 16 || mode == 18 || mode == 19 || mode == 20 || mode == 21 || mode == 22 || mode == 23 || mode == 24 || mode == 25 || mode == 26 || mode == 27 || mode == 28 || mode == 29 || mode == 30 || mode == 31 || mode == 32 || mode == 33 || mode == 34 || mode == 35 || mode == 36 || mode == 37 || mode == 38 || mode == 39) {
            View hourHand = holder.hourHand;
            if (holder.tickSmooth) {
                // Example: at 3:30 the hour hand turns 3 * 30 + 30 / 2 = 105 degrees and the
                // minute hand 30 * 6 = 180 degrees.
                hourHand.setRotation((amPmTime * 30.0f) + (minute / 2.0f));
                minuteHand.setRotation(minute * 6.0f);
            } else {
                // The seconds move the hour and minute hands between marks: at 3:30:40 the hour
                // hand is 105 + 40 / 120, about 105.33 degrees, the minute hand 180 + 40 / 10 =
                // 184, and the second hand 40 * 6 = 240.
                hourHand.setRotation((second / 120.0f) + ((amPmTime * 30.0f) + (minute / 2.0f)));
                minuteHand.setRotation((second / 10.0f) + (minute * 6.0f));
                // This branch is taken only when secondHand is non-null and visible, so the call
                // cannot hit a null view.
                secondHand.setRotation(second * 6.0f);
                if (hourRing != null && hourRing.getVisibility() == View.VISIBLE) {
                    // The ring makes one full turn per day at 15 degrees per 24-hour hour, so
                    // 15:00 gives 225 degrees; minutes are ignored, so it steps once an hour.
                    hourRing.setRotation(hour24 * 15.0f);
                }
                if (secondTrack != null && secondTrack.getVisibility() == View.VISIBLE) {
                    // The track turns one degree per second, so it covers 59 degrees over a minute
                    // and then falls back to 0.
                    secondTrack.setRotation(second);
                }
            }
        } else {
            // The date fields come from a second Calendar created after the time fields were read.
            Calendar calendar = Calendar.getInstance();
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            // Values above 9 go through ComposeGroups.toText, the rest through
            // StringUtils2.withPrefix with "0", so single-digit values follow a separate path from
            // two-digit ones.
            String hourStr2 = hour24 > 9 ? ComposeGroups.toText(hour24, "") : StringUtils2.withPrefix(hour24, "0");
            String minStr2 = minute > 9 ? ComposeGroups.toText(minute, "") : StringUtils2.withPrefix(minute, "0");
            // Both views must exist for any of the text in this block to change; if either is
            // null, mode 6 below is the only text update left.
            if (hourText != null && minuteText != null) {
                hourText.setText(hourStr2);
                // A TextClock keeps its own text, so the minute string is not written into it
                // here.
                if (minuteText != null && !(minuteText instanceof TextClock)) {
                    minuteText.setText(minStr2);
                }
                if (mode != 8 && mode != 16 && mode != 17) {
                    // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives indexes 0 to
                    // 6; WEEKDAY_NAMES therefore needs seven entries in that order.
                    weekdayText.setText(DateNames.WEEKDAY_NAMES[dayOfWeek - 1]);
                }
                if (mode == 3) {
                    // MONTH is zero-based and indexes MONTH_NAMES directly; substring(0, 3)
                    // requires every month name to have at least three characters.
                    dateText.setText(DateNames.MONTH_NAMES[month].substring(0, 3) + " " + day);
                }
                if (mode == 4) {
                    // The month is shifted to one-based here: month index 0 with day 5 prints as
                    // the year followed by "/1/5".
                    dateText.setText(year + "/" + (month + 1) + "/" + day);
                }
                if (mode == 17) {
                    hourText.setText(hourStr2);
                    minuteText.setText(minStr2);
                    dateText.setText(DateNames.MONTH_NAMES[month].substring(0, 3) + " " + day);
                    // The dial angle is the fraction of the day elapsed times 360: at 12:00:00 it
                    // is 43200 / 86400 * 360 = 180 degrees, so the dial turns once per day.
                    holder.dialImage.setImageBitmap(ClockFaceHolder.createDialBitmap(((minute * 60) + (hour24 * 3600) + second) / 86400.0f * 360.0f));
                }
            }
            if (mode == 6) {
                // Runs even when the hour or minute view is missing; Locale.ROOT keeps the
                // upper-casing independent of the device language.
                weekdayText.setText(DateNames.WEEKDAY_NAMES[dayOfWeek - 1].toUpperCase(Locale.ROOT));
            }
        }
        // Mode 16 is also in the analog list, so the hands are rotated first and the text is then
        // written here; this block has no null checks, so mode 16 needs its hour, minute and date
        // text views.
        if (mode == 16) {
            Calendar calendar2 = Calendar.getInstance();
            int month2 = calendar2.get(Calendar.MONTH);
            int day2 = calendar2.get(Calendar.DAY_OF_MONTH);
            String hourStr3 = hour24 > 9 ? ComposeGroups.toText(hour24, "") : StringUtils2.withPrefix(hour24, "0");
            String minStr3 = minute > 9 ? ComposeGroups.toText(minute, "") : StringUtils2.withPrefix(minute, "0");
            hourText.setText(hourStr3);
            minuteText.setText(minStr3);
            dateText.setText(DateNames.MONTH_NAMES[month2].substring(0, 3) + " " + day2);
        }
    }

    /**
     * Loads the search screen's hot words and top sites, serving each from its cache file when it
     * has content and otherwise requesting it over HTTP on BackgroundExecutor. Results reach the
     * screen through runOnUiThread with SearchResultRunnable, 0 for hot words and 1 for top sites.
     */
    private final void fetchHotWords() {
        SearchActivity searchActivity = (SearchActivity) this.target;
        HotWordConfig hotWordConfig = searchActivity.hotWordConfig;
        String topSitesText = null;
        // Breaking out of this block skips the hot-word request after the cache has been served;
        // the top-sites part below runs in every case.
        loadHotWords: {
            if (hotWordConfig != null) {
                BaseBundle extras = searchActivity.extras;
                // Hot words load only when the screen has no extras or its extras carry a
                // non-empty "country"; extras with an empty country skip hot words entirely.
                if (extras == null || !TextUtils.isEmpty(extras.getString("country"))) {
                    File hotWordFile = FileUtils.getFile(searchActivity, "HotWord.txt");
                    String hotWordsText;
                    // A missing cache file leaves the text null, which counts as empty and goes
                    // straight to the network request.
                    if (hotWordFile != null) {
                        hotWordsText = FileUtils.readText(hotWordFile);
                    } else {
                        hotWordsText = null;
                    }
                    checkCache: {
                        if (!TextUtils.isEmpty(hotWordsText)) {
                            // The cached hot words are refetched when the stored fetch time is from another day or too old
                            String nowTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis()));
                            // With no time stored yet, the default value's date part differs from
                            // the current day, so the first run always refetches.
                            String lastFetchTime = PreferenceManager.getDefaultSharedPreferences(searchActivity).getString("hotwords_time", "2017-01-01 00:00:00");
                            try {
                                String[] nowParts = nowTime.split(" ");
                                String[] lastFetchParts = lastFetchTime.split(" ");
                                String[] nowDate = nowParts[0].split("-");
                                String[] lastFetchDate = lastFetchParts[0].split("-");
                                // Year, month and day are compared as numbers, so any difference
                                // between the two days ends the check and goes to the request.
                                for (int i = 0; i < nowDate.length; i++) {
                                    if (Integer.parseInt(nowDate[i]) != Integer.parseInt(lastFetchDate[i])) {
                                        break checkCache;
                                    }
                                }
                                String[] nowClock = nowParts[1].split(":");
                                String[] lastFetchClock = lastFetchParts[1].split(":");
                                // Example: fetched at 10:15 and checked at 12:16 gives an hour
                                // difference of 2 and a minute difference of 1, so the cache is
                                // used; at 13:10 the hour difference is 3 and a refetch starts.
                                if (Integer.parseInt(nowClock[0]) - Integer.parseInt(lastFetchClock[0]) > 2) {
                                    break checkCache;
                                }
                                // The minute test only runs when the hour difference is 2 or less:
                                // fetched at 10:58 and checked at 12:05 gives 2 hours and -53
                                // minutes, so the cache is still used.
                                if (Integer.parseInt(nowClock[1]) - Integer.parseInt(lastFetchClock[1]) > 2) {
                                    break checkCache;
                                }
                            } catch (Exception exception) {
                            }
                            // The parsed words are stored on the activity before the UI runnable
                            // is posted, so that runnable can read them.
                            searchActivity.hotWords = HotWordParser.parseHotWords(hotWordsText);
                            searchActivity.runOnUiThread(new SearchResultRunnable(searchActivity, 0));
                            break loadHotWords;
                        }
                    }
                    try {
                        // The loading indicator is posted first; the response goes to the
                        // TypedHolder callback of kind 28, and any exception while setting up the
                        // request is printed and no hot words are shown.
                        searchActivity.runOnUiThread(new SearchLoadingRunnable(searchActivity, 0));
                        Bundle requestExtras = searchActivity.extras;
                        TypedHolder callback = new TypedHolder(28, searchActivity, searchActivity);
                        HttpRequest httpRequest = new HttpRequest(0);
                        httpRequest.url = "https://api.example/hot/gethotword.php";
                        httpRequest.bundle = requestExtras;
                        httpRequest.callback = callback;
                        BackgroundExecutor.execute(httpRequest);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                }
            }
        }
        // Top sites have no freshness check: any non-empty cache file is used as it stands.
        if (searchActivity.topSitesConfig != null) {
            try {
                File topSitesFile = FileUtils.getFile(searchActivity, "TopSites.txt");
                if (topSitesFile != null) {
                    topSitesText = FileUtils.readText(topSitesFile);
                }
                if (!TextUtils.isEmpty(topSitesText)) {
                    searchActivity.topSites = HotWordParser.parseTopSites(topSitesText);
                    searchActivity.runOnUiThread(new SearchResultRunnable(searchActivity, 1));
                } else {
                    // The top-sites request is sent with an empty bundle rather than the screen's
                    // extras, and its response goes to the TypeSwitchAdapter of kind 10.
                    Bundle topSitesExtras = new Bundle();
                    TypeSwitchAdapter adapter = new TypeSwitchAdapter(10, searchActivity);
                    HttpRequest topSitesRequest = new HttpRequest(0);
                    topSitesRequest.url = "https://api.example/hot/gethotsite.php";
                    topSitesRequest.bundle = topSitesExtras;
                    topSitesRequest.callback = adapter;
                    BackgroundExecutor.execute(topSitesRequest);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Shows the current time as digit images and the date as text on a TextClockView, honoring the
     * device's 12- or 24-hour setting.
     */
    private final void updateTextClock() {
        Calendar now = Calendar.getInstance();
        int minute = now.get(Calendar.MINUTE);
        TextClockView clockView = (TextClockView) this.target;
        // Preset to 12 for the 12-hour case, where Calendar.HOUR gives 0 at noon and midnight; a
        // 24-hour hour of 0 stays 0.
        int hour = 12;
        if (DateFormat.is24HourFormat(clockView.getContext())) {
            hour = now.get(Calendar.HOUR_OF_DAY);
        } else {
            int hour12 = now.get(Calendar.HOUR);
            if (hour12 != 0) {
                hour = hour12;
            }
        }
        // Hours below 10 clear the tens image instead of showing a zero: 9:05 shows blank, 9, 0,
        // 5, while 24-hour 0:07 shows blank, 0, 0, 7.
        if (hour >= 10) {
            clockView.hourTens.setImageResource(TextClockView.DIGIT_RES_IDS[hour / 10]);
        } else {
            clockView.hourTens.setImageDrawable(null);
        }
        clockView.hourDigit.setImageResource(TextClockView.DIGIT_RES_IDS[hour % 10]);
        // Minutes always fill both images, so DIGIT_RES_IDS needs ten entries, one per digit 0 to
        // 9.
        clockView.minuteTens.setImageResource(TextClockView.DIGIT_RES_IDS[minute / 10]);
        clockView.minuteDigit.setImageResource(TextClockView.DIGIT_RES_IDS[minute % 10]);
        TextView dateText = clockView.dateText;
        // Chinese gets a month-day format with the full weekday name; every other language gets an
        // English abbreviated weekday, day and short month.
        String language = clockView.getResources().getConfiguration().locale.getLanguage().toLowerCase();
        if (language.equals("zh") || language.equals("zh_CN")) {
            dateText.setText(new SimpleDateFormat("M月dd日 EEEE", Locale.CHINA).format(new Date(System.currentTimeMillis())));
        } else {
            dateText.setText(new SimpleDateFormat("E, dd MMM", Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        }
    }

    /**
     * Stops tile decoding for the view and frees every tile, bitmap and pooled object its tile
     * manager holds.
     */
    private final void releaseTiles() {
        TiledImageView view = (TiledImageView) this.target;
        TileManager tileManager = view.renderer.tileManager;
        // The flag is set and the thread interrupted before joining, so the decoder leaves its
        // loop and does not touch the queues while they are emptied below.
        tileManager.decodingStopped = true;
        tileManager.decoderThread.interrupt();
        // If the join is interrupted, the wait is abandoned and cleanup goes on anyway.
        try {
            tileManager.decoderThread.join();
        } catch (InterruptedException e) {
        }
        // The queue lock guards the three queue heads, so the lists are detached and walked as one
        // step against other users of that lock.
        synchronized (tileManager.queueLock) {
            tileManager.uploadQueue.target = null;
            tileManager.decodeQueue.target = null;
            // The recycled list is a chain through next: each step takes the head, moves the head
            // to its successor, then recycles the taken tile and frees its bitmap if it has one.
            TileTask tile = (TileTask) tileManager.recycledQueue.target;
            if (tile != null) {
                tileManager.recycledQueue.target = tile.next;
            }
            while (tile != null) {
                tile.recycle();
                if (tile.bitmap != null) {
                    tile.freeBitmap();
                }
                TileTask nextTile = (TileTask) tileManager.recycledQueue.target;
                tile = nextTile;
                if (nextTile != null) {
                    tileManager.recycledQueue.target = tile.next;
                }
            }
        }
        // Tiles still on screen are recycled and freed outside the queue lock, and the map is
        // cleared only after every entry has been handled.
        int n = tileManager.activeTiles.size();
        for (int i = 0; i < n; i++) {
            TileTask tileTask = (TileTask) tileManager.activeTiles.valueAt(i);
            tileTask.recycle();
            if (tileTask.bitmap != null) {
                tileTask.freeBitmap();
            }
        }
        tileManager.activeTiles.clear();
        // An empty dirty rect leaves nothing marked for redraw.
        tileManager.dirtyRect.set(0, 0, 0, 0);
        // Acquiring until null drains the shared pool and drops every object it held.
        while (TileManager.TILE_POOL.acquire() != null) {
        }
    }

    /**
     * Switches once on kind; every case returns, so no branch falls into the next, and a target of
     * the wrong type throws ClassCastException.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Shows the loading indicator straight away; the minimum show time and the clock
                // value are read but have no effect on the result.
                AVLoadingIndicatorView indicatorView = (AVLoadingIndicatorView) this.target;
                int minShowTime = AVLoadingIndicatorView.MIN_SHOW_TIME;
                System.currentTimeMillis();
                indicatorView.setVisibility(View.VISIBLE);
                return;
            case 1:
                StateController stateController = (StateController) this.target;
                // Kinds 1 and 2 both put a StateController into the IDLE state, given directly
                // here and through its owner in kind 2.
                stateController.setState(AdProviderManager.IDLE);
                return;
            case 2:
                ControllerOwner controllerOwner = (ControllerOwner) this.target;
                StateController ownedController = controllerOwner.controller;
                ownedController.setState(AdProviderManager.IDLE);
                return;
            case 3:
                try {
                    // The fetched id is stored in a static field for the whole process; if
                    // fetching throws, the error is printed and the previous cached id is kept.
                    IdProvider.cachedId = IdProvider.fetch((Context) this.target).id;
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                return;
            case 4:
                DelayedShowView delayedView = (DelayedShowView) this.target;
                // Whatever the delay, the view ends up visible; the uptime read has no effect.
                if (delayedView.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                delayedView.setVisibility(View.VISIBLE);
                return;
            case 5:
                ((TaskFlag) this.target).enabled = true;
                return;
            case 6:
                // Queries purchases only when a billing client exists, first the in-app kind and
                // then, if the client status reports response code 0, the subscription kind.
                BillingManager billingManager = (BillingManager) this.target;
                if (billingManager.client != null) {
                    QueryParamsBuilder inappBuilder = new QueryParamsBuilder(4);
                    inappBuilder.productType = "inapp";
                    QueryParams inappParams = inappBuilder.build();
                    billingManager.client.queryPurchases(inappParams, new DelegatingHandler(7, this));
                    // The status is checked after the first query is issued, so a client whose
                    // status code is not 0 gets only the in-app query.
                    if (billingManager.client.getStatus().responseCode == 0) {
                        QueryParamsBuilder subsBuilder = new QueryParamsBuilder(4);
                        subsBuilder.productType = "subs";
                        QueryParams subsParams = subsBuilder.build();
                        billingManager.client.queryPurchases(subsParams, new Transformer(10, this));
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Applies the clock widget's theme by setting the dial and hand images, taking the
                // theme from the widget's own setting or else from the shared preference.
                ClockView clockView = (ClockView) this.target;
                ImageView secondView = clockView.secondView;
                ImageView minuteView = clockView.minuteView;
                ImageView hourView = clockView.hourView;
                ImageView dialView = clockView.dialView;
                Object tag = clockView.getTag();
                int widgetId = clockView.appWidgetId;
                // A launcher widget tag overrides the view's own widget id with the id stored in
                // the tag.
                if (tag instanceof LauncherAppWidgetInfo) {
                    widgetId = (int) ((LauncherAppWidgetInfo) tag).id;
                }
                String theme = "";
                // A per-widget theme and color are looked up only for positive ids; otherwise the
                // theme stays empty and the preference below decides.
                if (widgetId > 0) {
                    int defaultIndex = WidgetConfigUtils.defaultIndex;
                    theme = UserManagerCompat.getClockWidgetTheme(clockView.getContext(), widgetId);
                    clockView.updateWidgetColor(UserManagerCompat.getWidgetColor(clockView.getContext(), widgetId));
                }
                if (TextUtils.isEmpty(theme)) {
                    Context context = clockView.getContext();
                    String themeFilePath = SettingData.THEME_FILE_PATH;
                    // The preference default depends on Utilities.IS_MI, choosing one of two
                    // built-in theme keys.
                    theme = PreferenceManager.getDefaultSharedPreferences(context).getString("pref_widget_clock_theme_key", Utilities.IS_MI ? "kk_clock_theme_key_default_sixth" : "kk_clock_theme_key_default_first");
                }
                boolean atLeastS = Utilities.ATLEAST_S;
                // Each built-in key maps to four bundled drawables and turns the second hand on
                // through updateSecondHand(false) before returning.
                if (TextUtils.equals(theme, "kk_clock_theme_key_default_first")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_first_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_first_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_first_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_first_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_11")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_11_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_11_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_11_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_11_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_12")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_12_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_12_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_12_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_12_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_13")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_13_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_13_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_13_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_13_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_14")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_14_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_14_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_14_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_14_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_15")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_15_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_15_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_15_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_15_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_second")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_second_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_second_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_second_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_second_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_third")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_third_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_third_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_third_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_third_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_fourth")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_fourth_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_fourth_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_fourth_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_fourth_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_fifth")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_fifth_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_fifth_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_fifth_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_fifth_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_sixth")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_sixth_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_sixth_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_sixth_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_sixth_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_seventh")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_seventh_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_seventh_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_seventh_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_seventh_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_eighth")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_eighth_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_eighth_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_eighth_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_eighth_second);
                    clockView.updateSecondHand(false);
                    return;
                } else if (TextUtils.equals(theme, "kk_clock_theme_key_default_ninth")) {
                    dialView.setImageResource(R.drawable.clock_theme_default_ninth_dial);
                    hourView.setImageResource(R.drawable.clock_theme_default_ninth_hour);
                    minuteView.setImageResource(R.drawable.clock_theme_default_ninth_minute);
                    secondView.setImageResource(R.drawable.clock_theme_default_ninth_second);
                    clockView.updateSecondHand(false);
                    return;
                } else {
                    // Other themes come from the separately installed clock theme package
                    try {
                        // Loads resources from the theme package; if it is not installed,
                        // NameNotFoundException leads to the fallback in the catch below.
                        Context themeContext = clockView.getContext().createPackageContext("com.mi.kkwidget.kkclockwidgettheme", Context.CONTEXT_IGNORE_SECURITY);
                        if (themeContext != null) {
                            Resources resources = themeContext.getResources();
                            int keys = resources.getIdentifier("widget_clock_style_list_key", "array", "com.mi.kkwidget.kkclockwidgettheme");
                            int dial = resources.getIdentifier("widget_clock_style_list_dial", "array", "com.mi.kkwidget.kkclockwidgettheme");
                            int hour = resources.getIdentifier("widget_clock_style_list_hour", "array", "com.mi.kkwidget.kkclockwidgettheme");
                            int minute = resources.getIdentifier("widget_clock_style_list_minute", "array", "com.mi.kkwidget.kkclockwidgettheme");
                            int second = resources.getIdentifier("widget_clock_style_list_second", "array", "com.mi.kkwidget.kkclockwidgettheme");
                            // The key, dial, hour and minute arrays are required, while the
                            // second-hand array is optional; a zero identifier means the array
                            // does not exist, and then nothing is changed.
                            if (dial != 0 && keys != 0 && hour != 0 && minute != 0) {
                                String[] themeKeys = resources.getStringArray(keys);
                                TypedArray dials = resources.obtainTypedArray(dial);
                                TypedArray hours = resources.obtainTypedArray(hour);
                                TypedArray minutes = resources.obtainTypedArray(minute);
                                // Called before secondHandPaused is read, with true when the theme
                                // has no second-hand array.
                                clockView.updateSecondHand(second == 0);
                                TypedArray seconds = !ClockView.secondHandPaused ? resources.obtainTypedArray(second) : null;
                                // The key array must be as long as each image array, because the
                                // key's index selects the entry in every array; a length mismatch
                                // leaves the images unchanged.
                                if (themeKeys.length == dials.length() && themeKeys.length == hours.length() && themeKeys.length == minutes.length()) {
                                    int index = 0;
                                    while (true) {
                                        if (index >= themeKeys.length) {
                                            break;
                                        } else if (!TextUtils.equals(theme, themeKeys[index])) {
                                            index++;
                                        } else {
                                            // getResourceId with default 0 gives 0 for an entry
                                            // that is not a resource reference.
                                            dialView.setImageDrawable(resources.getDrawable(dials.getResourceId(index, 0)));
                                            hourView.setImageDrawable(resources.getDrawable(hours.getResourceId(index, 0)));
                                            minuteView.setImageDrawable(resources.getDrawable(minutes.getResourceId(index, 0)));
                                            secondView.setVisibility(ClockView.secondHandPaused ? View.INVISIBLE : View.VISIBLE);
                                            if (!ClockView.secondHandPaused && seconds != null) {
                                                secondView.setImageDrawable(resources.getDrawable(seconds.getResourceId(index, 0)));
                                            }
                                            break;
                                        }
                                    }
                                    // The typed arrays are recycled after the search, the seconds
                                    // array only if it was obtained.
                                    dials.recycle();
                                    hours.recycle();
                                    minutes.recycle();
                                    if (seconds != null) {
                                        seconds.recycle();
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        // When the theme package is missing, the first built-in theme is shown and
                        // also written back to the preference, so later runs with no per-widget
                        // theme use it directly.
                        dialView.setImageResource(R.drawable.clock_theme_default_first_dial);
                        hourView.setImageResource(R.drawable.clock_theme_default_first_hour);
                        minuteView.setImageResource(R.drawable.clock_theme_default_first_minute);
                        secondView.setImageResource(R.drawable.clock_theme_default_first_second);
                        Context context = clockView.getContext();
                        String themeFilePath = SettingData.THEME_FILE_PATH;
                        FragmentUtils.putString(context, "pref_widget_clock_theme_key", "kk_clock_theme_key_default_first");
                        return;
                    }
                }
            case 8:
                // Copies the color configuration to the preview configuration through the provider
                // registered for the task's source.
                ColorConfigTask colorTask = (ColorConfigTask) this.target;
                UriProvider uriProvider = (UriProvider) ProviderRegistry.get(colorTask.source).provider;
                if (uriProvider != null) {
                    Cursor cursor = colorTask.resolver.query(uriProvider.getUri("color_cfg"), null, null, null, null);
                    if (cursor != null) {
                        // Only the first column of the first row is used; an empty or null value
                        // leaves the preview untouched, and the cursor is closed either way.
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String colorValue = cursor.getString(0);
                            if (!TextUtils.isEmpty(colorValue)) {
                                ContentValues values = new ContentValues();
                                values.put("string_value", colorValue);
                                colorTask.resolver.update(uriProvider.getUri("color_cfg_preview"), values, null, null);
                            }
                        }
                        cursor.close();
                        return;
                    }
                    return;
                }
                return;
            case 9:
                ((StateDrawableView) this.target).stateOverride = null;
                ((StateDrawableView) this.target).drawableStateChanged();
                return;
            case 10:
                View fabView = (View) this.target;
                ((FloatingActionButton) fabView).e();
                View labelView = (View) fabView.getTag(R.id.fab_label);
                return;
            case 11:
                // Passes false to the fragment's start-transition listener hook.
                androidx.fragment.app.FragmentAccess.callStartTransitionListener((androidx.fragment.app.Fragment) this.target, false);
                return;
            case 12:
                // Lays out the frame-widget editor for its current frame: clears old content, sets
                // the preview and back images, sizes the frame, adds one image slot per size
                // entry, and then starts background work on the collected slots.
                FrameWidgetEditor editor = ((FrameEditCallback) this.target).editor;
                Context context = editor.context;
                ImageView singleImageView = editor.imageView;
                FrameWidgetBean frameWidgetBean = editor.frame;
                if (frameWidgetBean != null) {
                    String downloadUrl = frameWidgetBean.getDownload_url();
                    // The frame name is the part of the download URL between the last slash and
                    // the last dot: a URL ending in "frames/sea.zip" gives "sea", whose files sit
                    // under res/frame_widget/sea in the app's external files directory.
                    String frameName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1, downloadUrl.lastIndexOf("."));
                    File frameDir = new File(new File(context.getExternalFilesDir(null), "res").getAbsolutePath() + "/frame_widget/" + frameName);
                    RelativeLayout frameLayout = (RelativeLayout) editor.findViewById(R.id.rl_bg2);
                    // Every container listed in the editor's ids is emptied first, so repeated
                    // runs do not stack old slot views.
                    for (int id : editor.ids) {
                        ((ViewGroup) editor.findViewById(id)).removeAllViews();
                    }
                    try {
                        HashMap requestCache = Request.requestMap;
                        File previewFile = Request.Companion.getPreviewFile(context, editor.frame.getFrame_name(), editor.frame.getFrame_preview());
                        if (previewFile != null) {
                            // The preview image becomes the frame layout's background and makes it
                            // visible; a preview that fails to decode leaves the layout as it was.
                            Bitmap previewBitmap = decodeAndClose(previewFile);
                            if (previewBitmap != null) {
                                frameLayout.setBackground(new BitmapDrawable(previewBitmap));
                                frameLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        // A missing back image throws FileNotFoundException, which skips all
                        // remaining layout work in this branch after the preview has been applied.
                        Bitmap backBitmap = decodeAndClose(new File(frameDir, editor.frame.getFrame_back() + ".png"));
                        if (backBitmap != null) {
                            View frameImage = editor.findViewById(R.id.border_photo);
                            frameImage.setBackground(new BitmapDrawable(backBitmap));
                            frameImage.setVisibility(View.VISIBLE);
                        }
                        // The frame is 150 dp high, and either square for a "2x2" span or 312 dp
                        // wide: at density 2 that is 300 px high and 300 or 624 px wide.
                        int frameHeight = (int) (150.0f * Resources.getSystem().getDisplayMetrics().density);
                        int frameWidth = TextUtils.equals(editor.frame.getFrame_span(), "2x2") ? frameHeight : (int) (312.0f * Resources.getSystem().getDisplayMetrics().density);
                        frameLayout.getLayoutParams().width = frameWidth;
                        frameLayout.getLayoutParams().height = frameHeight;
                        // With no size entries the frame has one image, taken from the first
                        // cropped URI if there is one; the image is cleared first, so a failed
                        // decode leaves it empty.
                        if (ListUtil.isEmpty(editor.frame.getSize())) {
                            singleImageView.setVisibility(View.VISIBLE);
                            singleImageView.setImageBitmap(null);
                            if (editor.frame.getFrame_item_crop().size() > 0) {
                                Uri uri = (Uri) editor.frame.getFrame_item_crop().get(0);
                                if (uri != null) {
                                    Bitmap cropBitmap = BitmapFactory.decodeFile(uri.getPath());
                                    if (cropBitmap != null) {
                                        singleImageView.setImageBitmap(cropBitmap);
                                    }
                                }
                            }
                            // A click on the single image is handled by a ClickActionListener of
                            // kind 11 bound to the editor.
                            singleImageView.setOnClickListener(new ClickActionListener(11, editor));
                        } else {
                            frameLayout.removeAllViews();
                            singleImageView.setVisibility(View.GONE);
                            for (int slot = 0; slot < editor.frame.getSize().size(); slot++) {
                                // Sizes are fractions of the frame: with a 624 x 300 frame, width
                                // 0.5 and x 0.25 give a 312 px wide slot with a 156 px left
                                // margin.
                                Size size = (Size) editor.frame.getSize().get(slot);
                                AddImageView slotView = new AddImageView(context, null);
                                float widthScale = frameWidth;
                                float heightScale = frameHeight;
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (size.getWidth() * widthScale), (int) (size.getHeight() * heightScale));
                                slotView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                // The crop list must have at least as many entries as the size
                                // list; a null entry leaves that slot without an image.
                                Uri slotUri = (Uri) editor.frame.getFrame_item_crop().get(slot);
                                if (slotUri != null) {
                                    Bitmap slotBitmap = BitmapFactory.decodeFile(slotUri.getPath());
                                    if (slotBitmap != null) {
                                        slotView.setImageBitmap(slotBitmap);
                                    }
                                }
                                // The slot is aligned to the parent's top and left, so the margins
                                // place it from the top-left corner.
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                                layoutParams.leftMargin = (int) (size.getX() * widthScale);
                                layoutParams.topMargin = (int) (size.getY() * heightScale);
                                frameLayout.addView(slotView, layoutParams);
                                // Each slot's click listener carries the slot index, so a pick
                                // lands in the matching crop entry.
                                slotView.setOnClickListener(new ItemClickListener(editor, slot, 1));
                            }
                        }
                        // Every collected AddImageView has its add marker turned off before the
                        // background work runs with them and the rl_bg view.
                        ArrayList addImageViews = new ArrayList<>();
                        FrameWidgetEditor.collectViews(editor, addImageViews);
                        for (int index = 0; index < addImageViews.size(); index++) {
                            ((AddImageView) addImageViews.get(index)).setDrawAdd(false);
                        }
                        View backgroundImage = editor.findViewById(R.id.rl_bg);
                        BackgroundExecutor.execute(new DispatchRunnable2(editor, backgroundImage, addImageViews, 3));
                        return;
                    } catch (FileNotFoundException e2) {
                        e2.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            case 13:
                PendingStateHolder stateHolder = (PendingStateHolder) this.target;
                // Promotes the pending value to current; pending itself is not cleared.
                stateHolder.current = stateHolder.pending;
                return;
            case 14:
                androidx.recyclerview.widget.ItemTouchHelper helper = (androidx.recyclerview.widget.ItemTouchHelper) this.target;
                // Runs only while the helper has a selected view holder; with no drag in progress
                // the loop stops.
                if (ItemTouchHelperAccess.selected(helper) != null) {
                    // The scroll itself is the helper's own step: the drag start time, the item's
                    // decoration rect and its start position it reads are private to the helper.
                    // With nothing to scroll it resets the start time and answers false, which
                    // ends the auto-scroll loop (the runnable is not reposted).
                    if (!ItemTouchHelperAccess.scrollIfNecessary(helper)) {
                        return;
                    }
                    // The selection is read again after scrolling, since the scroll step can
                    // change it.
                    RecyclerView.ViewHolder selected = ItemTouchHelperAccess.selected(helper);
                    if (selected != null) {
                        ItemTouchHelperAccess.moveIfNecessary(helper, selected);
                    }
                    // Pending posts of the helper's scroll runnable are removed before this
                    // runnable is posted for the next animation frame, so only this post drives
                    // the next pass.
                    ItemTouchHelperAccess.recyclerView(helper).removeCallbacks(ItemTouchHelperAccess.scrollRunnable(helper));
                    View recyclerView = ItemTouchHelperAccess.recyclerView(helper);
                    WeakHashMap animatorMap = ViewCompatHelper.viewAnimatorMap;
                    recyclerView.postOnAnimation(this);
                    return;
                }
                return;
            case 15:
                ((ConnectionHolder) this.target).active = ((ConnectionHolder) this.target).pending;
                ((ConnectionHolder) this.target).pending = null;
                ConfigSeekBarListener listener = new ConfigSeekBarListener(5, (ConnectionHolder) this.target);
                ((ConnectionHolder) this.target).runAction(new DispatchRunnable5(18, (ConnectionHolder) this.target, listener), "fireOpenConnection");
                return;
            case 16:
                ((GlViewState) this.target).displayedA = ((GlViewState) this.target).pendingA;
                ((GlViewState) this.target).displayedB = ((GlViewState) this.target).pendingB;
                ((GlViewState) this.target).glView.requestRender();
                return;
            case 17:
                refreshClock();
                return;
            case 18:
                // The target is a ClickActionListener whose own target is the preview activity.
                ParallaxPreviewActivity previewActivity = (ParallaxPreviewActivity) ((ClickActionListener) this.target).target;
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(previewActivity);
                // If no live wallpaper is set, or the live wallpaper belongs to another package,
                // the system picker opens with this app's LiveWallpaperService preselected.
                if (wallpaperManager.getWallpaperInfo() == null || !wallpaperManager.getWallpaperInfo().getPackageName().equals(previewActivity.getPackageName())) {
                    try {
                        // If the picker cannot be started, the error is printed and nothing else
                        // happens.
                        previewActivity.startActivity(new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(previewActivity, LiveWallpaperService.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        return;
                    }
                } else {
                    // When this app's wallpaper is already active, the chosen pictures are saved
                    // to preferences and a "setWallpaper" broadcast tells the running service to
                    // reload them.
                    Toast.makeText(previewActivity, "Set wallpaper successfully", Toast.LENGTH_SHORT).show();
                    ArrayList pictures = previewActivity.pictures;
                    ParallaxPrefs.savePictures(previewActivity.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE), pictures);
                    Intent broadcastIntent = new Intent();
                    // setPackage limits delivery of the broadcast to receivers in this app's own
                    // package.
                    broadcastIntent.setPackage(previewActivity.getPackageName());
                    broadcastIntent.setAction("setWallpaper");
                    previewActivity.sendBroadcast(broadcastIntent);
                    return;
                }
            case 19:
                ((DialogController) this.target).dialogInterface.dismiss();
                return;
            case 20:
                ((RippleView) this.target).invalidate();
                return;
            case 21:
                fetchHotWords();
                return;
            case 22:
                DateTextUpdater dateTextUpdater = (DateTextUpdater) this.target;
                // Hands off to the target's own date-text update.
                dateTextUpdater.updateDateText();
                return;
            case 23:
                View screenView = (TaskScreenView) ((ViewHolderRef) this.target).view;
                // Which runnable is posted to the view depends on whether any app icons are loaded.
                if (AppIconItem.items.isEmpty()) {
                    screenView.post(new DispatchRunnable7(28, screenView));
                    return;
                } else {
                    screenView.post(new MultiTaskRunnable3(0, screenView));
                    return;
                }
            case 24:
                updateTextClock();
                return;
            case 25:
                releaseTiles();
                return;
            case 26:
                VideoSelectorActivity videoSelector = (VideoSelectorActivity) this.target;
                View bottomBar = videoSelector.bottomBar;
                // The bar is moved down by its own height and then hidden, so it starts off-screen
                // when shown again.
                bottomBar.setTranslationY(bottomBar.getHeight());
                videoSelector.bottomBar.setVisibility(View.GONE);
                return;
            case 27:
                ((PendingWorker) this.target).process();
                return;
            default:
                // Handles a future's timeout, or its delegate finishing first: it completes the
                // future with the delegate's result or a timeout failure, or passes a cancellation
                // on to the delegate.
                TimeoutFuture future = (TimeoutFuture) this.target;
                if (future != null) {
                    ListenableTask delegate = future.delegate;
                    if (delegate != null) {
                        // Clearing the target before any other work makes this branch one-shot: a
                        // second run sees null and returns.
                        this.target = null;
                        // A finished delegate means no timeout happened; its outcome is copied
                        // into the future unless the future already holds a value.
                        if (delegate.isDone()) {
                            Object value = future.value;
                            if (value == null) {
                                if (delegate.isDone()) {
                                    Object futureValue = TimeoutFuture.getFutureValue(delegate);
                                    // The compare-and-set succeeds only while the future's value
                                    // is still null, so a result set elsewhere first is kept and
                                    // complete is not called twice.
                                    if (AbstractFutureBase.ATOMIC_HELPER.casValue(future, null, futureValue)) {
                                        TimeoutFuture.complete(future);
                                    }
                                    return;
                                }
                                SetFuture setFuture = new SetFuture(future, delegate);
                                // A SetFuture placeholder is installed, and a listener copies the
                                // delegate's result once it finishes; if adding the listener
                                // throws, the placeholder is swapped for a failure wrapping that
                                // error.
                                if (AbstractFutureBase.ATOMIC_HELPER.casValue(future, null, setFuture)) {
                                    try {
                                        delegate.addListener(setFuture, DirectExecutor.INSTANCE);
                                        return;
                                    } catch (Throwable error) {
                                        Failure failure;
                                        try {
                                            failure = new Failure(error);
                                        } catch (Exception | Error fallbackError) {
                                            // If wrapping the error itself fails, a shared
                                            // fallback failure is stored instead.
                                            failure = Failure.FALLBACK_INSTANCE;
                                        }
                                        AbstractFutureBase.ATOMIC_HELPER.casValue(future, setFuture, failure);
                                        return;
                                    }
                                }
                                value = future.value;
                            }
                            // If the future was cancelled, the cancellation is passed to the
                            // delegate along with whether it was interrupted.
                            if (value instanceof Cancellation) {
                                delegate.cancel(((Cancellation) value).wasInterrupted);
                            }
                        } else {
                            try {
                                // The timer is taken and cleared, so its delay is read only once.
                                Delayed timer = future.timer;
                                future.timer = null;
                                String message = "Timed out";
                                String fullMessage;
                                try {
                                    if (timer != null) {
                                        long abs = Math.abs(timer.getDelay(TimeUnit.MILLISECONDS));
                                        // The remaining delay's absolute value is how late the
                                        // timeout fired: a delay of -25 ms gives "Timed out
                                        // (timeout delayed by 25 ms after scheduled time)", while
                                        // 10 ms or less keeps plain "Timed out".
                                        if (abs > 10L) {
                                            message = "Timed out (timeout delayed by " + abs + " ms after scheduled time)";
                                        }
                                    }
                                    // The delegate's toString is added to the message; if building
                                    // the message throws, the future is still failed with the
                                    // shorter message and the error is rethrown.
                                    fullMessage = message + ": " + delegate.toString();
                                } catch (Throwable error) {
                                    FutureTimeoutException partialException = new FutureTimeoutException(message);
                                    Failure partialFailure = new Failure(partialException);
                                    if (AbstractFutureBase.ATOMIC_HELPER.casValue(future, null, partialFailure)) {
                                        TimeoutFuture.complete(future);
                                    }
                                    throw error;
                                }
                                FutureTimeoutException timeoutException = new FutureTimeoutException(fullMessage);
                                Failure timeoutFailure = new Failure(timeoutException);
                                // The timeout failure is set only if the future has no value yet,
                                // and only then is complete called.
                                if (AbstractFutureBase.ATOMIC_HELPER.casValue(future, null, timeoutFailure)) {
                                    TimeoutFuture.complete(future);
                                }
                            } finally {
                                // The delegate is cancelled with interruption whether or not the
                                // timeout failure was stored.
                                delegate.cancel(true);
                            }
                        }
                    }
                }
                return;
        }
    }

    /**
     * Pairs a kind with its target; the kind must match the target's type as each branch of run
     * expects.
     */
    public ActionRunnable(int typeOfAction, Object target) {
        this.kind = typeOfAction;
        this.target = target;
    }

    /**
     * Opens the file, decodes it, and closes the stream even if decoding throws; a missing file
     * throws FileNotFoundException, an undecodable one gives null, and errors while closing are
     * ignored.
     */
    private static Bitmap decodeAndClose(File file) throws FileNotFoundException {
        FileInputStream in = new FileInputStream(file);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
            }
        }
    }
}
