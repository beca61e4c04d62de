/*
 * The page to load comes from an int extra and is given a matching title, and a second extra can
 * hide the window title. Back key presses step through the WebView's page history before falling
 * back to the default handling. The WebView is destroyed together with the activity.
 */
package com.collection.dalnorio.guide;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;

import com.collection.dalnorio.BaseActivity;
import com.mi.launcher.cool.R;

import unnamed.HelpWebViewClient;

// Shows the bundled about, privacy policy and terms pages in a WebView
public class HelpActivity extends BaseActivity {

    public WebView webView = null;
    public ProgressDialog progressDialog;
    public final HelpWebViewClient webViewClient = new HelpWebViewClient(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Only 100 hides the title; the default 101 or any other value keeps it.
        final int showOrHideTitle = intent.getIntExtra("show_or_hide_title", 101);
        if (showOrHideTitle == 100) {
            // Window features must be requested before content is set, so this runs before
            // super.onCreate and setContentView.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_view);
        webView = findViewById(R.id.webview);
        webView.setVisibility(View.VISIBLE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(0);
        webView.setWebViewClient(webViewClient);
        // 202, 205 and 206 choose the about, privacy and terms pages. The default 201 and any
        // other value match no case and leave url null.
        final int path = getIntent().getIntExtra("switch_webview_select", 201);
        String url = null;
        switch (path) {
            case 202:
                setTitle(R.string.pref_about);
                url = "file:///android_asset/about.html";
                break;
            case 205:
                setTitle(R.string.pref_privacy_policy);
                url = "file:///android_asset/privacy.html";
                break;
            case 206:
                setTitle(R.string.pref_terms_of_service);
                url = "file:///android_asset/terms.html";
                break;
        }
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // Nulling the field after destroy keeps later code from touching a destroyed WebView.
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves through the page history first; only when no history is left does the key go
        // to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
