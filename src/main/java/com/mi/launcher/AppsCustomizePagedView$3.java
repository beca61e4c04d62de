/*
 * Click listener for a suggested app: each click passes the paged view's launcher and the
 * suggestion's market URL to AppUtil.gotoGooglePlayByUrl.
 */
package com.mi.launcher;

import android.view.View;

import com.mi.launcher.util.AppUtil;

final class AppsCustomizePagedView$3 implements View.OnClickListener {

    final AppsCustomizePagedView pagedView;
    final SuggestAppInfo info;

    public AppsCustomizePagedView$3(AppsCustomizePagedView pagedView, SuggestAppInfo info) {
        this.pagedView = pagedView;
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        AppUtil.gotoGooglePlayByUrl(AppsCustomizePagedView.getLauncher(pagedView), info.mMarketUrl);
    }
}
