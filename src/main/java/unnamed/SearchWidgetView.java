/*
 * A launcher widget view that inflates a search bar layout and shows one of three presentations,
 * chosen by the search bar background style in settings. Styles 3 and 4 show a date panel. Style 5
 * shows separate logo, voice and box images. Any other style shows a bar with logo and mic icons.
 * Listeners on these views lead to search and voice search, which start activities through
 * launchVoiceSearch and launchIntent. While the view is attached in a date style, a receiver for
 * date, time and time zone changes is registered and a task is posted on the handler, and
 * detaching undoes both.
 */
package unnamed;

import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.search.view.RippleView;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.Utilities;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.SearchDrawable;
import com.mi.launcher.setting.data.SettingData;

import java.util.Calendar;

public final class SearchWidgetView extends LauncherKKWidgetHostView {
    public final Context context;
    public final Handler handler;
    public final ActionReceiver dateReceiver;
    public final ActionRunnable refreshTask;
    public final TextView dayText;
    public final TextView yearText;
    public final ImageView logoNoBg;
    public final ImageView voiceNoBg;
    public final ImageView boxNoBg;
    /**
     * The background style read once at construction: 3 and 4 select the date panel, 5 the
     * no-background images, and any other value the bar.
     */
    public final int searchBarBg;
    public final int searchBarColor;
    /**
     * The stored logo choice, which defaults to 0, indexes both logoResIds and micResIds. For the
     * bar, value 6 swaps the search button for a fixed small logo.
     */
    public final int logoIndex;
    /**
     * Resource ids copied from typed arrays; an entry that is not a resource becomes 0.
     */
    public final int[] logoResIds;
    public final int[] micResIds;
    public final View voiceButtonContainer;
    /**
     * Guards the receiver so it is registered at most once and unregistered only if registered.
     */
    public boolean receiverRegistered;

    /**
     * Does nothing unless the given context is a Launcher.
     */
    public static void openLauncherSearch(SearchWidgetView it, Context context) {
        if (context instanceof Launcher) {
            ((Launcher) context).startSearch(null, false, null, true);
        }
    }

    public SearchWidgetView(Context context) {
        super(context);
        // One long-press listener is shared by the date, shortcut and search ripple views.
        LongPressListener longPressListener = new LongPressListener();
        this.dateReceiver = new ActionReceiver(12, this);
        this.context = context;
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.search_bar_layout_widget, this);
        RippleView rippleView = (RippleView) findViewById(R.id.search_widget_date);
        rippleView.setOnLongClickListener(longPressListener);
        rippleView.setOnRippleCompleteListener(new RippleCompleteListener(context, 1));
        RippleView rippleView2 = (RippleView) findViewById(R.id.search_widget_short);
        rippleView2.setOnLongClickListener(longPressListener);
        rippleView2.setOnRippleCompleteListener(new BorderListener(28, this, context, false));
        RippleView searchWidgetContainer = (RippleView) findViewById(R.id.search_widget_button_container);
        searchWidgetContainer.setOnLongClickListener(longPressListener);
        searchWidgetContainer.setOnRippleCompleteListener(new ViewHelper(this, context, 11));
        this.voiceButtonContainer = findViewById(R.id.voice_widget_button_container);
        this.voiceButtonContainer.setOnClickListener(new ViewClickDispatcher(18, this));
        this.handler = new Handler();
        this.refreshTask = new ActionRunnable(22, this);
        View searchWidget = findViewById(R.id.search_widget);
        View gContent = findViewById(R.id.search_widget_g_content);
        View noBgContent = findViewById(R.id.search_widget_no_bg_content);
        this.dayText = (TextView) findViewById(R.id.day);
        this.yearText = (TextView) findViewById(R.id.year);
        View searchWidgetG = findViewById(R.id.search_widget_g);
        ImageView searchButton = (ImageView) searchWidgetContainer.findViewById(R.id.search_widget_button);
        ImageView voiceButton = (ImageView) this.voiceButtonContainer.findViewById(R.id.voice_widget_button);
        this.logoNoBg = (ImageView) findViewById(R.id.search_no_bg_logo);
        this.voiceNoBg = (ImageView) findViewById(R.id.search_no_bg_voice);
        this.boxNoBg = (ImageView) findViewById(R.id.search_no_bg_box);
        this.searchBarBg = SettingData.getSearchBarBg(getContext());
        this.searchBarColor = SettingData.getSearchBarColor(getContext());
        this.logoIndex = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_search_bar_logo", 0);
        // Each id is copied out before recycle, because the typed array cannot be read after it is
        // recycled.
        TypedArray logos = getResources().obtainTypedArray(R.array.pref_search_logo);
        int[] logoResIds = new int[logos.length()];
        for (int i = 0; i < logoResIds.length; i++) {
            logoResIds[i] = logos.getResourceId(i, 0);
        }
        logos.recycle();
        this.logoResIds = logoResIds;
        TypedArray mics = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int[] micResIds = new int[mics.length()];
        for (int i = 0; i < micResIds.length; i++) {
            micResIds[i] = mics.getResourceId(i, 0);
        }
        mics.recycle();
        this.micResIds = micResIds;
        // All three content groups start hidden, and exactly one branch below makes one of them
        // visible.
        gContent.setVisibility(View.GONE);
        noBgContent.setVisibility(View.GONE);
        searchWidget.setVisibility(View.GONE);
        SearchDrawable searchDrawable = new SearchDrawable(getContext(), this.searchBarBg, this.searchBarColor, this.logoIndex);
        // Styles 3 and 4 take the date panel branch, 5 the no-background images, and every other
        // style the bar.
        if (this.searchBarBg != 3 && this.searchBarBg != 4) {
            if (this.searchBarBg == 5) {
                setPreNobg(this.logoIndex);
                noBgContent.setVisibility(View.VISIBLE);
            } else {
                searchWidget.setVisibility(View.VISIBLE);
                searchWidget.setBackgroundDrawable(searchDrawable);
                if (searchButton != null) {
                    if (this.logoIndex == 6) {
                        searchButton.setImageResource(R.drawable.search_logo_small);
                    } else {
                        // logoIndex must be a valid index into logoResIds here and into micResIds
                        // below, or an exception is thrown.
                        searchButton.setImageResource(this.logoResIds[this.logoIndex]);
                    }
                }
                if (voiceButton != null) {
                    voiceButton.setImageResource(this.micResIds[this.logoIndex]);
                }
            }
        } else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) searchWidgetG.getLayoutParams();
            // Logo choices 2 to 5 widen the date panel's logo view to 100 dp; other choices keep
            // its layout width.
            if (this.logoIndex >= 2 && this.logoIndex <= 5) {
                layoutParams.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
            }
            // Fills the date text at once; later updates happen after attach.
            updateDateText();
            searchWidgetG.setBackgroundDrawable(searchDrawable);
            gContent.setVisibility(View.VISIBLE);
        }
        // The no-background views get click listeners whenever they exist, whatever the style.
        if (this.boxNoBg != null) {
            this.boxNoBg.setOnClickListener(new SearchBoxClickListener(21, this));
        }
        if (this.logoNoBg != null) {
            this.logoNoBg.setOnClickListener(new ClickActionListener(24, this));
        }
        if (this.voiceNoBg != null) {
            this.voiceNoBg.setOnClickListener(new ClickDispatcher3(27, this));
        }
    }

    private void setPreNobg(int index) {
        // Returns with nothing set when index is outside either array.
        if (index >= this.logoResIds.length) {
            return;
        }
        if (index >= this.micResIds.length) {
            return;
        }
        Drawable logo = this.context.getDrawable(this.logoResIds[index]);
        Drawable mic = this.context.getDrawable(this.micResIds[index]);
        // Indices 0, 2 and 4 use the logo and mic drawables as they are, with the colored box.
        if (index == 0 || index == 2 || index == 4) {
            Drawable coloredBox = this.context.getDrawable(R.drawable.search_no_bg_color_box);
            this.logoNoBg.setBackgroundDrawable(logo);
            this.voiceNoBg.setBackgroundDrawable(mic);
            this.boxNoBg.setBackgroundDrawable(coloredBox);
            return;
        }
        // Other logo styles are tinted with the search bar color
        Drawable box = this.context.getDrawable(R.drawable.search_no_bg_box);
        if (logo != null) {
            logo = ResourceConstants.wrapDrawable(logo);
            logo.setTint(this.searchBarColor);
        }
        this.logoNoBg.setBackgroundDrawable(logo);
        if (mic != null) {
            mic = ResourceConstants.wrapDrawable(mic);
            mic.setTint(this.searchBarColor);
        }
        this.voiceNoBg.setBackgroundDrawable(mic);
        if (box != null) {
            box = ResourceConstants.wrapDrawable(box);
            box.setTint(this.searchBarColor);
        }
        this.boxNoBg.setBackgroundDrawable(box);
    }

    public final void updateDateText() {
        Calendar calendar = Calendar.getInstance();
        // The month is zero-based and the day of week runs from 1 for Sunday to 7 for Saturday.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        // For styles other than 3 and 4 both lines stay null, which leaves the two text views
        // empty.
        String dayLine = null;
        String yearLine = null;
        if (this.searchBarBg == 3) {
            String[] weeks = getResources().getStringArray(R.array.weeks);
            String[] months = getResources().getStringArray(R.array.months);
            // MONTH is zero-based and indexes the array directly, so March (2) reads months[2].
            dayLine = String.format(getResources().getString(R.string.month_and_day), months[month], Integer.valueOf(day));
            String weekAndYear = getResources().getString(R.string.week_and_year);
            // Subtracting 1 maps Sunday (1) to index 0, so Wednesday (4) reads weeks[3].
            yearLine = String.format(weekAndYear, weeks[dayOfWeek - 1], Integer.valueOf(year));
        } else if (this.searchBarBg == 4) {
            String[] firstWeeks = getResources().getStringArray(R.array.first_weeks);
            String[] shortMonths = getResources().getStringArray(R.array.short_months);
            dayLine = String.format(getResources().getString(R.string.week_and_day), firstWeeks[dayOfWeek - 1], Integer.valueOf(day));
            String yearAndMonth = getResources().getString(R.string.year_and_month);
            yearLine = String.format(yearAndMonth, Integer.valueOf(year), shortMonths[month]);
        }
        this.dayText.setText(dayLine);
        this.yearText.setText(yearLine);
    }

    /**
     * Returns true once startActivity returns. A SecurityException shows a toast, is logged and
     * gives false, and a NullPointerException is printed and gives false. An
     * ActivityNotFoundException is not caught here and reaches the caller.
     */
    public final boolean launchIntent(View view, Intent intent, Object tag) {
        Context context = this.context;
        // A new task, because the stored context need not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent
                    + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. tag=onClickVoiceButton intent="
                    + intent, e);
            return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    public final void launchVoiceSearch() {
        Context context = this.context;
        try {
            ComponentName globalSearchActivity = ((SearchManager) context.getSystemService(Context.SEARCH_SERVICE)).getGlobalSearchActivity();
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When a global search activity is known, the request is limited to its package;
            // otherwise any matching app may handle it.
            if (globalSearchActivity != null) {
                intent.setPackage(globalSearchActivity.getPackageName());
            }
            // The result is not checked on this path, since launchIntent already shows a toast
            // when it returns false after a SecurityException.
            launchIntent(null, intent, "onClickVoiceButton");
        } catch (ActivityNotFoundException unused) {
            // Retry without restricting the intent to the global search package
            Intent intent = new Intent(RecognizerIntent.ACTION_WEB_SEARCH);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            boolean launched = false;
            try {
                launched = launchIntent(null, intent, "onClickVoiceButton");
            } catch (ActivityNotFoundException unused2) {
            }
            // launched stays false when the retry throws ActivityNotFoundException or launchIntent
            // returns false, and either case shows a toast.
            if (!launched) {
                Toast.makeText(context, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.kk_search_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        // Reads the style from settings again here instead of the searchBarBg field.
        if (SettingData.getSearchBarBg(getContext()) == 4 || SettingData.getSearchBarBg(getContext()) == 3) {
            if (this.handler != null) {
                if (this.refreshTask != null) {
                    // Posting queues one run of the task on the handler's thread shortly after
                    // attach.
                    this.handler.post(this.refreshTask);
                }
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_DATE_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
            intentFilter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
            if (!this.receiverRegistered) {
                // Passes RECEIVER_NOT_EXPORTED, and getHandler() (the view's handler) rather than
                // the handler field.
                ReceiverUtils.registerReceiverCompat(getContext(), this.dateReceiver, intentFilter, null, getHandler(), Context.RECEIVER_NOT_EXPORTED);
                this.receiverRegistered = true;
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregisters only what onAttachedToWindow registered, then clears the flag so a later
        // attach can register again.
        if (this.receiverRegistered) {
            getContext().unregisterReceiver(this.dateReceiver);
            this.receiverRegistered = false;
        }
        if (this.handler != null) {
            if (this.refreshTask != null) {
                // Drops a refresh task that is still pending, so nothing runs after detach.
                this.handler.removeCallbacks(this.refreshTask);
            }
        }
        super.onDetachedFromWindow();
    }
}
