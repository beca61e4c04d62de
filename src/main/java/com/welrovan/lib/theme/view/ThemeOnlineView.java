/*
 * Online theme tab: builds a grid of downloadable themes from a JSON config, either fetched afresh
 * or read from a cache, and starts a background download when one is confirmed. initView must run
 * first to inflate the recycler binding. initGridView then loads the cached config once and
 * attaches a ThemeAdapter built over the themes list, and refreshThemes reloads that same list in
 * place and notifies the adapter. Each config entry becomes a ThemeItem unless its theme file
 * already exists, and kept items take consecutive indexes from a counter that is never reset.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.ThemeAdapter;
import com.welrovan.lib.theme.config.ThemeConfigService;
import com.welrovan.lib.theme.databinding.RecyclerBinding;
import com.welrovan.lib.theme.model.ThemeItem;
import com.welrovan.lib.theme.util.DownloadThemeTask;
import com.welrovan.lib.theme.util.ThemeDirectory;
import com.welrovan.videowallpaper.Analytics;
import com.mi.launcher.cool.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public class ThemeOnlineView extends TabView {
    private final String tag = "ThemeOnlineView";
    /**
     * Created by initGridView, which releases any earlier adapter before replacing it;
     * refreshThemes notifies it only if it exists.
     */
    private ThemeAdapter adapter;
    /**
     * Cleared only after initGridView finishes successfully, so later calls do nothing; later data
     * reloads go through refreshThemes.
     */
    private boolean needsInit = true;
    /**
     * Set by initView; initGridView throws while it is still null.
     */
    private RecyclerBinding binding;
    /**
     * The constructor's context, handed to each download task and to the analytics event.
     */
    private Context themeContext;
    /**
     * Passed to the adapter in initGridView; loadThemes clears and refills this one object and
     * never replaces it.
     */
    private ArrayList<ThemeItem> themes = new ArrayList<>();
    /**
     * Running counter for item indexes across all loads. For example, two loads that each keep
     * three items hand out 0 to 2, then 3 to 5.
     */
    private int themeIndex;

    public ThemeOnlineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * A null fileName throws before any task is created. Otherwise the task runs on the shared
     * thread-pool executor, so several downloads can proceed at once, then the click is logged and
     * the dialog is closed.
     */
    private static final void downloadTheme(ThemeOnlineView themeOnlineView, String url, String fileName, String themeName, DialogInterface dialogInterface, int which) {
        Intrinsics.checkNotNullParameter(themeOnlineView, "this$0");
        Intrinsics.checkNotNull(fileName);
        new DownloadThemeTask(url, fileName, themeOnlineView.themeContext, themeName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        Analytics.logEvent(themeOnlineView.themeContext, "theme_click_download");
        dialogInterface.dismiss();
    }

    /**
     * Has the shape of a dialog click callback plus the captured url, file name and theme name,
     * and forwards them all unchanged.
     */
    public static void onDownloadConfirmed(ThemeOnlineView themeOnlineView, String url, String fileName, String themeName, DialogInterface dialogInterface, int which) {
        downloadTheme(themeOnlineView, url, fileName, themeName, dialogInterface, which);
    }

    /**
     * fetch true fetches the config afresh; false reads the cached copy. themes is cleared first.
     * Items are collected in a temporary list and added only after the whole array parses, so a
     * missing config or any parse error leaves themes empty.
     */
    private final void loadThemes(boolean fetch) {
        String config;
        this.themes.clear();
        if (fetch) {
            try {
                // Any exception from the fetch becomes null here instead of propagating to the
                // caller.
                config = ThemeConfigService.fetchConfig(getContext());
            } catch (Exception unused) {
                config = null;
            }
            if (config != null) {
                ArrayList arrayList = new ArrayList();
                try {
                    // The config must be an object holding a data array; a missing key throws a
                    // JSON exception, which the catch below handles.
                    JSONArray jSONArray = new JSONObject(config).getJSONArray("data");
                    int length = jSONArray.length();
                    // An empty array skips the loop but still reaches the add and shuffle steps,
                    // so themes ends up empty.
                    if (length > 0) {
                        int i = 0;
                        do {
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            ThemeItem themeItem = new ThemeItem();
                            themeItem.setPackageName(jSONObject.optString("package_name"));
                            // The locale is read again for each entry. A language of zh picks
                            // theme_name_cn, and en or any other language picks theme_name_en.
                            String language = Locale.getDefault().getLanguage();
                            Intrinsics.checkNotNullExpressionValue(language, "locale.language");
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                            String lowerCase = language.toLowerCase(locale);
                            Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                            if (lowerCase.equalsIgnoreCase("zh")) {
                                themeItem.setThemeName(jSONObject.optString("theme_name_cn"));
                            } else {
                                themeItem.setThemeName(jSONObject.optString("theme_name_en"));
                            }
                            // Every item gets the same theme directory path; the existence check
                            // below appends the stripped package name to it.
                            themeItem.setThemePath(ThemeDirectory.getPath());
                            themeItem.setPreviewUrl(jSONObject.optString("theme_preview"));
                            // optInt and optString fall back to defaults for missing keys, so an
                            // entry with absent fields still yields an item.
                            themeItem.setNewHotTag(jSONObject.optInt("new_hot_tag"));
                            themeItem.setPrimeTag(jSONObject.optInt("prime_tag"));
                            themeItem.setApkUrl(jSONObject.optString("apk_url"));
                            themeItem.setOnline(true);
                            // A package name shorter than 19 characters makes the substring call
                            // throw, and the catch then drops every item gathered so far.
                            String packageName = themeItem.getPackageName();
                            // the theme file is named after the package name without its fixed prefix
                            String substring = packageName == null ? null : packageName.substring(19);
                            if (packageName != null) {
                                Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
                            }
                            // Themes whose file is already present on disk are skipped. A null
                            // package name turns the path into the directory path followed by the
                            // text null.
                            if (!new File(Intrinsics.stringPlus(themeItem.getThemePath(), substring)).exists()) {
                                // The shared counter moves on only for items that are kept.
                                int index = this.themeIndex;
                                themeItem.setIndex(index);
                                this.themeIndex = index + 1;
                                arrayList.add(themeItem);
                            }
                            i = i + 1;
                        } while (i < length);
                    }
                    Iterator<ThemeItem> it = arrayList.iterator();
                    while (it.hasNext()) {
                        this.themes.add(it.next());
                    }
                    // Only this fetched branch shuffles, so the grid order changes on each fetch.
                    Collections.shuffle(this.themes);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        } else {
            // A failed cache read is swallowed and treated the same as having no cached config.
            String cachedConfig = null;
            try {
                cachedConfig = ThemeConfigService.getCachedConfig();
            } catch (Exception unused2) {
            }
            if (cachedConfig != null) {
                ArrayList arrayList = new ArrayList();
                try {
                    JSONArray jSONArray = new JSONObject(cachedConfig).getJSONArray("data");
                    int length = jSONArray.length();
                    if (length > 0) {
                        int i = 0;
                        // Same per-entry mapping as the fetched branch, written as a loop that
                        // tests for the end after each entry; indexes continue from the same
                        // counter.
                        while (true) {
                            int next = i + 1;
                            JSONObject jSONObject = jSONArray.getJSONObject(i);
                            ThemeItem themeItem = new ThemeItem();
                            themeItem.setPackageName(jSONObject.optString("package_name"));
                            String language2 = Locale.getDefault().getLanguage();
                            Intrinsics.checkNotNullExpressionValue(language2, "locale.language");
                            Locale locale2 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale2, "getDefault()");
                            String lowerCase2 = language2.toLowerCase(locale2);
                            Intrinsics.checkNotNullExpressionValue(lowerCase2, "(this as java.lang.String).toLowerCase(locale)");
                            if (lowerCase2.equalsIgnoreCase("zh")) {
                                themeItem.setThemeName(jSONObject.optString("theme_name_cn"));
                            } else {
                                themeItem.setThemeName(jSONObject.optString("theme_name_en"));
                            }
                            themeItem.setThemePath(ThemeDirectory.getPath());
                            themeItem.setPreviewUrl(jSONObject.optString("theme_preview"));
                            themeItem.setNewHotTag(jSONObject.optInt("new_hot_tag"));
                            themeItem.setPrimeTag(jSONObject.optInt("prime_tag"));
                            themeItem.setApkUrl(jSONObject.optString("apk_url"));
                            themeItem.setOnline(true);
                            String packageName2 = themeItem.getPackageName();
                            String substring2 = packageName2 == null ? null : packageName2.substring(19);
                            if (packageName2 != null) {
                                Intrinsics.checkNotNullExpressionValue(substring2, "(this as java.lang.String).substring(startIndex)");
                            }
                            if (!new File(Intrinsics.stringPlus(themeItem.getThemePath(), substring2)).exists()) {
                                themeItem.setIndex(this.themeIndex);
                                this.themeIndex++;
                                arrayList.add(themeItem);
                            }
                            if (next >= length) {
                                break;
                            }
                            i = next;
                        }
                    }
                    // No shuffle on this path, so cached themes keep the config's order.
                    Iterator<ThemeItem> it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        this.themes.add(it2.next());
                    }
                } catch (Exception exception2) {
                    exception2.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the grid only until the first successful call, and always from the cached config; a
     * fresh fetch happens only through refreshThemes(true).
     */
    public void initGridView() {
        if (this.needsInit) {
            loadThemes(false);
            if (this.adapter != null) {
                ThemeAdapter themeAdapter = this.adapter;
                Intrinsics.checkNotNull(themeAdapter);
                themeAdapter.release();
            }
            Intrinsics.stringPlus("initGridView: ", Integer.valueOf(this.themes.size()));
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The adapter is built over the refilled themes list and put in online mode before it
            // is attached.
            ThemeAdapter themeAdapter2 = new ThemeAdapter(context, this.themes);
            this.adapter = themeAdapter2;
            Intrinsics.checkNotNull(themeAdapter2);
            themeAdapter2.setOnlineMode(true);
            // A null binding means initView has not run. The call then throws before needsInit is
            // cleared, so the next call tries again.
            RecyclerBinding recyclerBinding = this.binding;
            if (recyclerBinding != null) {
                // The column count comes from an integer resource, so it can vary with the device
                // configuration.
                recyclerBinding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), getContext().getResources().getInteger(R.integer.theme_grid_columns_online)));
                RecyclerBinding recyclerBinding2 = this.binding;
                if (recyclerBinding2 != null) {
                    recyclerBinding2.recyclerView.setAdapter(this.adapter);
                    ThemeAdapter themeAdapter3 = this.adapter;
                    Intrinsics.checkNotNull(themeAdapter3);
                    // Item clicks go to a listener that is given this view.
                    themeAdapter3.setOnItemClickListener(new ThemeClickListener2(this));
                    this.needsInit = false;
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
    }

    public void initView(Bundle bundle) {
        // Inflates the recycler layout and attaches it to this view; it must run before
        // initGridView.
        RecyclerBinding inflated = RecyclerBinding.inflate(LayoutInflater.from(getContext()), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
    }

    /**
     * Reloads the list in place and then asks the adapter to redraw. Before initGridView there is
     * no adapter, so only the list is filled.
     */
    public void refreshThemes(boolean fetch) {
        loadThemes(fetch);
        RecyclerView.Adapter themeAdapter = this.adapter;
        if (themeAdapter != null) {
            themeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Static accessor that returns the themes field itself, not a copy.
     */
    public static final ArrayList getThemes(ThemeOnlineView themeOnlineView) {
        return themeOnlineView.themes;
    }

    public ThemeOnlineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.themeContext = context;
    }
}
