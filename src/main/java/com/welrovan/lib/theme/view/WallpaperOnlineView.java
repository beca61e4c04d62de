/*
 * Online wallpaper tab: turns the wallpaper config from ThemeRepository into WallpaperItem
 * entries, each with a local cache path, and shows them in a two-column grid. setupGrid sets the
 * layout manager and spacing. initAdapter loads the list once and attaches the adapter and a touch
 * listener. refreshWallpapers reloads the same list in place and notifies the adapter. The list
 * object is created once and afterwards only cleared and refilled.
 */
package com.welrovan.lib.theme.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welrovan.lib.theme.WallpaperAdapter;
import com.welrovan.lib.theme.databinding.RecyclerBinding;
import com.welrovan.lib.theme.model.WallpaperItem;
import com.welrovan.lib.theme.util.ThemeRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import launcher.common.util.Utilities;

public final class WallpaperOnlineView extends TabView {
    private WallpaperAdapter adapter;
    private RecyclerBinding binding;
    private Context context;
    /**
     * Cleared at the end of initAdapter, so the adapter and touch listener are attached only once.
     */
    private boolean needsLoad = true;
    /**
     * Null until the first load; after that the same list object is reused.
     */
    private ArrayList wallpapers;

    public WallpaperOnlineView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public WallpaperOnlineView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.context = context;
        RecyclerBinding inflated = RecyclerBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.from(context), this, true)");
        this.binding = inflated;
    }

    public static final RecyclerBinding getBinding(WallpaperOnlineView wallpaperOnlineView) {
        return wallpaperOnlineView.binding;
    }

    private final void loadWallpapers() {
        // An existing list is cleared rather than replaced, so it stays the same object across
        // reloads.
        ArrayList arrayList = this.wallpapers;
        if (arrayList != null) {
            Intrinsics.checkNotNull(arrayList);
            arrayList.clear();
        } else {
            this.wallpapers = new ArrayList();
        }
        String config = ThemeRepository.getWallpaperConfig(this.context);
        // A null or empty config leaves the list empty.
        if (config != null && (!TextUtils.isEmpty(config))) {
            ArrayList arrayList2 = this.wallpapers;
            Intrinsics.checkNotNull(arrayList2);
            // Entries are first collected in a temporary list and then added after the try block.
            ArrayList arrayList3 = new ArrayList();
            try {
                JSONArray jSONArray = new JSONObject(config).getJSONArray("wallpapers");
                int index = 0;
                int length = jSONArray.length();
                // The loop runs only when the array has at least one entry.
                if (index < length) {
                    while (true) {
                        int next = index + 1;
                        WallpaperItem wallpaperItem = new WallpaperItem();
                        JSONObject jSONObject = jSONArray.getJSONObject(index);
                        wallpaperItem.setUrl(jSONObject.optString("wallpaper_url"));
                        wallpaperItem.setPreviewUrl(jSONObject.optString("wallpaper_preview_url"));
                        // When a wallpaper_url has no '.' after its last '/', the whole last
                        // segment is used as the name.
                        int lastSlash = wallpaperItem.getUrl().lastIndexOf("/");
                        // With no '/' at all lastSlash is -1, so the name starts at index 0. An
                        // empty URL gives -1 for both lastSlash and the last '.', nameEnd becomes
                        // 0, and the name is empty.
                        int nameEnd = wallpaperItem.getUrl().lastIndexOf(".");
                        if (nameEnd <= lastSlash) {
                            nameEnd = wallpaperItem.getUrl().length();
                        }
                        // The file name between the last '/' and the last '.' becomes the local
                        // name: a URL ending in /w/sky.jpg gives wallpaperPath + "Net/sky.png".
                        String fileName = wallpaperItem.getUrl().substring(lastSlash + 1, nameEnd);
                        wallpaperItem.setLocalPath(ThemeRepository.wallpaperPath + "Net/" + fileName + ".png");
                        wallpaperItem.setDescription(jSONObject.optString("describtion"));
                        jSONObject.optInt("stat");
                        jSONObject.optBoolean("isfress");
                        arrayList3.add(wallpaperItem);
                        if (next >= length) {
                            break;
                        }
                        index = next;
                    }
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
            // Also reached after a caught JSONException, so entries parsed before the error are
            // kept.
            arrayList2.addAll(arrayList3);
            ArrayList arrayList4 = this.wallpapers;
            Intrinsics.checkNotNull(arrayList4);
            Intrinsics.stringPlus("addDataFromConfig: ", arrayList4.size());
        }
    }

    /**
     * Items are laid out only once setupGrid has supplied a layout manager.
     */
    public void initAdapter() {
        if (this.needsLoad) {
            loadWallpapers();
            Context context2 = getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");
            ArrayList arrayList = this.wallpapers;
            Intrinsics.checkNotNull(arrayList);
            WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(context2, arrayList);
            this.adapter = wallpaperAdapter;
            // The adapter is built over the wallpapers list that loadWallpapers just filled.
            this.binding.recyclerView.setAdapter(wallpaperAdapter);
            this.binding.recyclerView.addOnItemTouchListener(new WallpaperTouchListener(this));
            this.needsLoad = false;
        }
    }

    /**
     * Each call reloads from the repository's config, then notifies the adapter if initAdapter has
     * created it.
     */
    public void refreshWallpapers(boolean z) {
        loadWallpapers();
        RecyclerView.Adapter wallpaperAdapter = this.adapter;
        if (wallpaperAdapter != null) {
            Intrinsics.checkNotNull(wallpaperAdapter);
            wallpaperAdapter.notifyDataSetChanged();
        }
    }

    public void setupGrid(Bundle bundle) {
        // Two columns, with 10 dp of spacing converted to pixels for the current display.
        this.binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        this.binding.recyclerView.addItemDecoration(new WallpaperSpacingDecoration(Utilities.dpToPx(10.0f, getContext().getResources().getDisplayMetrics())));
    }
}
