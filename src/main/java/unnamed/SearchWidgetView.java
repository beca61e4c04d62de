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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Home-screen search widget whose layout depends on the saved search bar background style: styles
 * 3 and 4 show a date panel, style 5 shows separate images with no bar background, and every other
 * value shows the standard bar.
 */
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
    public final int searchBarBg;
    public final int searchBarColor;
    public final int logoIndex;
    public final int[] logoResIds;
    public final int[] micResIds;
    public final View voiceButtonContainer;
    public boolean receiverRegistered;

    /**
     * Does nothing unless the context is the Launcher activity, so a widget hosted elsewhere
     * ignores the tap.
     */
    public static void openLauncherSearch(SearchWidgetView it, Context context) {
        if (context instanceof Launcher) {
            ((Launcher) context).startSearch(null, false, null, true);
        }
    }

    public SearchWidgetView(Context context) {
        super(context);
        LongPressListener longPressListener = new LongPressListener();
        this.dateReceiver = new ActionReceiver(12, this);
        this.context = context;
        ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.search_bar_layout_widget, this);
        RippleView rippleView = (RippleView) findViewById(R.id.search_widget_date);
        rippleView.setOnLongClickListener(longPressListener);
        rippleView.setOnRippleCompleteListener(new RippleCompleteListener(context, 1));
        RippleView rippleView2 = (RippleView) findViewById(R.id.search_widget_short);
        rippleView2.setOnLongClickListener(longPressListener);
        rippleView2.setOnRippleCompleteListener(new BorderListener(28, this, context, false));
        RippleView searchWidgetContainer = (RippleView) findViewById(R.id.search_widget_button_container);
        searchWidgetContainer.setOnLongClickListener(longPressListener);
        searchWidgetContainer.setOnRippleCompleteListener(new ViewHelper(this, context, 11));
        View findViewById = findViewById(R.id.voice_widget_button_container);
        this.voiceButtonContainer = findViewById;
        findViewById.setOnClickListener(new ViewClickDispatcher(18, this));
        this.handler = new Handler();
        this.refreshTask = new ActionRunnable(22, this);
        View findViewById2 = findViewById(R.id.search_widget);
        View findViewById3 = findViewById(R.id.search_widget_g_content);
        View findViewById4 = findViewById(R.id.search_widget_no_bg_content);
        View findViewById5 = findViewById(R.id.day);
        this.dayText = (TextView) findViewById5;
        View findViewById6 = findViewById(R.id.year);
        this.yearText = (TextView) findViewById6;
        View findViewById7 = findViewById(R.id.search_widget_g);
        ImageView imageView = (ImageView) searchWidgetContainer.findViewById(R.id.search_widget_button);
        View view = this.voiceButtonContainer;
        ImageView imageView2 = (ImageView) view.findViewById(R.id.voice_widget_button);
        this.logoNoBg = (ImageView) findViewById(R.id.search_no_bg_logo);
        this.voiceNoBg = (ImageView) findViewById(R.id.search_no_bg_voice);
        this.boxNoBg = (ImageView) findViewById(R.id.search_no_bg_box);
        this.searchBarBg = SettingData.getSearchBarBg(getContext());
        this.searchBarColor = SettingData.getSearchBarColor(getContext());
        this.logoIndex = PreferenceManager.getDefaultSharedPreferences(getContext()).getInt("pref_search_bar_logo", 0);
        TypedArray obtainTypedArray = getResources().obtainTypedArray(R.array.pref_search_logo);
        int length = obtainTypedArray.length();
        int[] iArr = new int[length];
        for (int i = 0; i < length; i++) {
            iArr[i] = obtainTypedArray.getResourceId(i, 0);
        }
        obtainTypedArray.recycle();
        this.logoResIds = iArr;
        TypedArray obtainTypedArray2 = getResources().obtainTypedArray(R.array.pref_mic_logo);
        int length2 = obtainTypedArray2.length();
        int[] iArr2 = new int[length2];
        for (int i2 = 0; i2 < length2; i2++) {
            iArr2[i2] = obtainTypedArray2.getResourceId(i2, 0);
        }
        obtainTypedArray2.recycle();
        this.micResIds = iArr2;
        // All three containers start hidden so that exactly one is made visible by the style
        // branch below.
        findViewById3.setVisibility(8);
        findViewById4.setVisibility(8);
        findViewById2.setVisibility(8);
        SearchDrawable searchDrawable = new SearchDrawable(getContext(), this.searchBarBg, this.searchBarColor, this.logoIndex);
        int i3 = this.searchBarBg;
        if (i3 != 3 && i3 != 4) {
            if (i3 == 5) {
                setPreNobg(this.logoIndex);
                findViewById4.setVisibility(0);
            } else {
                findViewById2.setVisibility(0);
                findViewById2.setBackgroundDrawable(searchDrawable);
                if (imageView != null) {
                    int i4 = this.logoIndex;
                    // Logo index 6 uses a fixed small logo instead of an entry from the logo
                    // array.
                    if (i4 == 6) {
                        imageView.setImageResource(R.drawable.search_logo_small);
                    } else {
                        imageView.setImageResource(this.logoResIds[i4]);
                    }
                }
                if (imageView2 != null) {
                    imageView2.setImageResource(this.micResIds[this.logoIndex]);
                }
            }
        } else {
            ViewGroup.LayoutParams layoutParams = findViewById7.getLayoutParams();
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) layoutParams;
            int i5 = this.logoIndex;
            // Logo indices 2 to 5 get a fixed 100dp width for the logo area; other indices keep
            // the layout width.
            if (i5 >= 2 && i5 <= 5) {
                layoutParams2.width = Utilities.pxFromDp(100.0f, getResources().getDisplayMetrics());
            }
            // Fills the date texts once now; later refreshes come from the posted task and the
            // date receiver.
            updateDateText();
            findViewById7.setBackgroundDrawable(searchDrawable);
            findViewById3.setVisibility(0);
        }
        ImageView imageView3 = this.boxNoBg;
        if (imageView3 != null) {
            imageView3.setOnClickListener(new SearchBoxClickListener(21, this));
        }
        ImageView imageView4 = this.logoNoBg;
        if (imageView4 != null) {
            imageView4.setOnClickListener(new ClickActionListener(24, this));
        }
        ImageView imageView5 = this.voiceNoBg;
        if (imageView5 != null) {
            imageView5.setOnClickListener(new ClickDispatcher3(27, this));
        }
    }

    private void setPreNobg(int i) {
        int[] iArr = this.logoResIds;
        // An index beyond either array leaves all three images unchanged instead of throwing.
        if (i >= iArr.length) {
            return;
        }
        int[] iArr2 = this.micResIds;
        if (i >= iArr2.length) {
            return;
        }
        int i2 = iArr[i];
        Context context = this.context;
        Drawable drawable = context.getDrawable(i2);
        Drawable drawable2 = context.getDrawable(iArr2[i]);
        ImageView imageView = this.boxNoBg;
        ImageView imageView2 = this.voiceNoBg;
        ImageView imageView3 = this.logoNoBg;
        // Logo styles 0, 2 and 4 keep their own colors and use the colored box; the rest are
        // tinted below.
        if (i == 0 || i == 2 || i == 4) {
            Drawable drawable3 = context.getDrawable(R.drawable.search_no_bg_color_box);
            imageView3.setBackgroundDrawable(drawable);
            imageView2.setBackgroundDrawable(drawable2);
            imageView.setBackgroundDrawable(drawable3);
            return;
        }
        // Other logo styles are tinted with the search bar color
        Drawable drawable4 = context.getDrawable(R.drawable.search_no_bg_box);
        int i3 = this.searchBarColor;
        if (drawable != null) {
            Drawable e = ResourceConstants.wrapDrawable(drawable);
            e.setTint(i3);
            drawable = e;
        }
        imageView3.setBackgroundDrawable(drawable);
        if (drawable2 != null) {
            Drawable e2 = ResourceConstants.wrapDrawable(drawable2);
            e2.setTint(i3);
            drawable2 = e2;
        }
        imageView2.setBackgroundDrawable(drawable2);
        if (drawable4 != null) {
            Drawable e3 = ResourceConstants.wrapDrawable(drawable4);
            e3.setTint(i3);
            drawable4 = e3;
        }
        imageView.setBackgroundDrawable(drawable4);
    }

    public final void updateDateText() {
        Calendar calendar = Calendar.getInstance();
        // Calendar field 2 is the zero-based month and field 7 is the day of week, 1 for Sunday to
        // 7 for Saturday.
        int i = calendar.get(1);
        int i2 = calendar.get(2);
        int i3 = calendar.get(5);
        int i4 = calendar.get(7);
        String str = null;
        String str2 = null;
        int i5 = this.searchBarBg;
        if (i5 == 3) {
            String[] stringArray = getResources().getStringArray(R.array.weeks);
            String[] stringArray2 = getResources().getStringArray(R.array.months);
            str = String.format(getResources().getString(R.string.month_and_day), stringArray2[i2], Integer.valueOf(i3));
            String string = getResources().getString(R.string.week_and_year);
            // Day of week is shifted to a zero-based index, so Sunday reads entry 0 of the weeks
            // array.
            str2 = String.format(string, stringArray[i4 - 1], Integer.valueOf(i));
        } else if (i5 == 4) {
            String[] stringArray3 = getResources().getStringArray(R.array.first_weeks);
            String[] stringArray4 = getResources().getStringArray(R.array.short_months);
            str = String.format(getResources().getString(R.string.week_and_day), stringArray3[i4 - 1], Integer.valueOf(i3));
            String string2 = getResources().getString(R.string.year_and_month);
            str2 = String.format(string2, Integer.valueOf(i), stringArray4[i2]);
        }
        // For styles other than 3 and 4 both strings stay null, which clears the texts.
        this.dayText.setText(str);
        this.yearText.setText(str2);
    }

    public final boolean launchIntent(View view, Intent intent, Object obj) {
        Context context = this.context;
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the stored context need not be an
        // Activity.
        intent.addFlags(268435456);
        // Only SecurityException and NullPointerException are caught here;
        // ActivityNotFoundException reaches the caller, which launchVoiceSearch relies on for its
        // retry.
        try {
            context.startActivity(intent);
            return true;
        } catch (SecurityException e) {
            Toast.makeText(context, R.string.activity_not_found, 0).show();
            Log.e("SearchWidgetView", "Launcher does not have the permission to launch " + intent
                    + ". Make sure to create a MAIN intent-filter for the corresponding activity or use the exported attribute for this activity. tag=onClickVoiceButton intent="
                    + intent, e);
            return false;
        } catch (NullPointerException e2) {
            e2.printStackTrace();
            return false;
        }
    }

    public final void launchVoiceSearch() {
        Context context = this.context;
        try {
            Object systemService = context.getSystemService("search");
            ComponentName globalSearchActivity = ((SearchManager) systemService).getGlobalSearchActivity();
            Intent intent = new Intent("android.speech.action.WEB_SEARCH");
            intent.setFlags(268435456);
            // Restricts the voice search to the global search app's package when one is set; with
            // no global search app the intent stays unrestricted.
            if (globalSearchActivity != null) {
                intent.setPackage(globalSearchActivity.getPackageName());
            }
            launchIntent(null, intent, "onClickVoiceButton");
        } catch (ActivityNotFoundException unused) {
            // Retry without restricting the intent to the global search package
            Intent intent2 = new Intent("android.speech.action.WEB_SEARCH");
            intent2.setFlags(268435456);
            boolean launched = false;
            try {
                launched = launchIntent(null, intent2, "onClickVoiceButton");
            } catch (ActivityNotFoundException unused2) {
            }
            if (!launched) {
                Toast.makeText(context, R.string.activity_not_found, 0).show();
            }
        }
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.kk_search_widget);
    }

    @Override
    public final void onAttachedToWindow() {
        // Reads the current setting rather than the style captured at construction.
        if (SettingData.getSearchBarBg(getContext()) == 4 || SettingData.getSearchBarBg(getContext()) == 3) {
            Handler handler = this.handler;
            if (handler != null) {
                ActionRunnable actionRunnable = this.refreshTask;
                if (actionRunnable != null) {
                    // Posts the refresh task so the date is updated as soon as the view is
                    // attached.
                    handler.post(actionRunnable);
                }
            }
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.DATE_CHANGED");
            intentFilter.addAction("android.intent.action.TIME_SET");
            intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");
            // The flag prevents registering the same receiver twice when the view is attached
            // again.
            if (!this.receiverRegistered) {
                Context context = getContext();
                ActionReceiver actionReceiver = this.dateReceiver;
                ReceiverUtils.registerReceiverCompat(context, actionReceiver, intentFilter, null, getHandler(), 4);
                this.receiverRegistered = true;
            }
        }
        super.onAttachedToWindow();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // the flag guards the call.
        if (this.receiverRegistered) {
            Context context = getContext();
            ActionReceiver actionReceiver = this.dateReceiver;
            context.unregisterReceiver(actionReceiver);
            this.receiverRegistered = false;
        }
        Handler handler = this.handler;
        if (handler != null) {
            ActionRunnable actionRunnable = this.refreshTask;
            if (actionRunnable != null) {
                // Drops any pending refresh so it does not run after the view leaves the window.
                handler.removeCallbacks(actionRunnable);
            }
        }
        super.onDetachedFromWindow();
    }
}
