/*
 * The screen is built in code. The view model's live data is observed with this activity as owner,
 * and each value goes to a UiActionHandler built with this activity. The download button's state
 * then picks what a tap does.
 */
package com.welrovan.lib.theme;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.beans.ThemeDataBeans;
import com.welrovan.lib.theme.view.DownLoadButton;

import unnamed.MultiTaskRunnable3;
import unnamed.ThemeOnlineViewModel;
import unnamed.UiActionHandler;

/**
 * Downloads one store theme (intent extra "theme_data", a ThemeDataBeans) into the store's theme
 * folder: the button shows the download's progress and, once the theme is there, applies it.
 */
public class ThemeDownloadActivity extends AppCompatActivity {
    /** The views of the screen; null until onCreate builds them. */
    public static class Binding {
        public TextView titleView;
        public DownLoadButton downloadButton;
    }

    /**
     * Assigned only at the end of onCreate, so it stays null when the activity finishes for lack
     * of theme data.
     */
    public Binding binding;
    public ThemeDataBeans dataBean;
    private ThemeOnlineViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataBean = (ThemeDataBeans) getIntent().getSerializableExtra("theme_data");
        // Without the extra there is nothing to download. Returning here leaves viewModel null,
        // which onDestroy checks.
        if (dataBean == null) {
            finish();
            return;
        }
        viewModel = new ThemeOnlineViewModel();
        UiActionHandler stateHandler = new UiActionHandler(11, this);
        // With the activity as lifecycle owner, updates stop once it is destroyed.
        viewModel.dataLiveData.observe(this, stateHandler::invoke);

        Binding views = new Binding();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        views.titleView = new TextView(this);
        views.titleView.setText(dataBean.mThemeName);
        root.addView(views.titleView);
        views.downloadButton = new DownLoadButton(this, null);
        views.downloadButton.setText(R.string.download);
        views.downloadButton.setOnClickListener(v -> onButtonClick());
        root.addView(views.downloadButton);
        setContentView(root);
        binding = views;
    }

    @Override
    protected void onDestroy() {
        if (viewModel != null) {
            // The view model is made with new and not through a provider, so the activity has to
            // clear it itself when it is destroyed.
            viewModel.clear$lifecycle_viewmodel_release();
        }
        super.onDestroy();
    }

    /** Ready: starts the download. Done: applies the theme. Downloading: nothing. */
    private void onButtonClick() {
        DownLoadButton button = binding.downloadButton;
        // Any other state, such as a download in progress, makes the tap do nothing.
        if (button.state == DownLoadButton.STATE_NORMAL) {
            // Fetches the theme's zip into the store's theme folder; progress comes back through
            // the observed live data.
            viewModel.downloadTheme(dataBean.mImgZipUrl, KKStoreTabHostActivity.storeThemePath(), dataBean);
        } else if (button.state == DownLoadButton.STATE_FINISH) {
            // Posting runs the apply step on the main thread after the current click handling
            // returns.
            button.post(new MultiTaskRunnable3(3, this));
        }
    }
}
