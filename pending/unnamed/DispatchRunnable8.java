/*
 * Dispatches one deferred call chosen by code, so a single Runnable type can be posted for many
 * call sites. Code 0 delivers a theme list to an online theme view, and code 1 completes a WebView
 * start-up callback. Codes 2 through 13 and the default forward the two objects to static handlers
 * in ad-mediation SDK classes. Each branch casts first and second to its own types, so the pair
 * given to the constructor must match the code.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.welrovan.lib.theme.ThemeOnlineView;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.banner.LevelPlayBannerAdView;
import com.unity3d.mediation.rewarded.LevelPlayReward;

import java.util.ArrayList;

public final class DispatchRunnable8 implements Runnable {

    /**
     * Any code other than 0 to 13 takes the default branch.
     */
    public final int code;
    public final Object first;
    public final Object second;

    public DispatchRunnable8(int code, @NonNull Object first, @Nullable Object second) {
        this.code = code;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (code) {
            case 0 -> {
                ThemeListCallback callback = (ThemeListCallback) first;
                ArrayList list = (ArrayList) second;
                ThemeOnlineView onlineView = callback.owner;
                try {
                    // The view keeps this list itself while the adapter gets a new ArrayList, so
                    // adding or removing items in one does not change the other.
                    onlineView.themeList = list;
                    View placeholder = onlineView.placeholderView;
                    // The placeholder is only ever hidden here, when ListUtil.hasContent accepts
                    // the list; a list it rejects leaves the placeholder as it was.
                    if (placeholder != null && ListUtil.hasContent(list)) {
                        placeholder.setVisibility(View.GONE);
                    }
                    ThemeAdapter adapter = onlineView.adapter;
                    if (adapter != null) {
                        adapter.setThemeDataList(new ArrayList(list));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            case 1 ->
                    ((WebViewCompat.WebViewStartUpCallback) first).onSuccess((WebViewStartUpResult) second);
            case 2 -> com.ironsource.cw.j((com.ironsource.cw) first, (com.ironsource.iq[]) second);
            case 3 -> com.ironsource.e7.c((BannerAdView) first, (com.ironsource.e7) second);
            case 4 -> com.ironsource.hm.k((com.ironsource.hm) first, (LevelPlayReward) second);
            case 5 -> com.ironsource.jj.h((com.ironsource.jj) first, (IronSourceError) second);
            case 6 -> ads_mobile_sdk.jt1.a((ads_mobile_sdk.jt1) first, (String) second);
            case 7 ->
                    com.ironsource.ml.b((LevelPlayAdError) first, (com.ironsource.ml) second);
            case 8 ->
                    com.ironsource.ml.q((com.ironsource.ml) first, (String) second);
            case 9 ->
                    com.ironsource.ml.f((LevelPlayAdInfo) first, (com.ironsource.ml) second);
            case 10 -> com.ironsource.mv.d((TestSuiteActivity) first, (LevelPlayBannerAdView) second);
            case 11 -> com.ironsource.qm.k((com.ironsource.qm) first, (LevelPlayAdInfo) second);
            case 12 -> com.ironsource.tv_2.c((com.ironsource.tv_2) first, (TestSuiteActivity) second);
            case 13 -> com.ironsource.wm.e((LevelPlayInitListener) first, (com.ironsource.fm) second);
            default ->
                    com.ironsource.xm.d((com.ironsource.xm) first, (Runnable) second);
        }
    }
}
