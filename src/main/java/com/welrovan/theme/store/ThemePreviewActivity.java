/*
 * Builds the theme preview screen in code from the ThemeDataBeans extra, and finishes at once when
 * that extra is absent. refreshThemeState and refreshPreview both work from mImgFilePath. Whether
 * that folder exists as a directory decides canApply, the download button's state and the apply
 * button's visibility. The .png and .jpg files inside it fill previewPaths for the horizontal
 * adapter. The apply button passes the store theme path and the theme name to ThemeApplier.
 */
package com.welrovan.theme.store;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;
import com.welrovan.lib.theme.KKStoreTabHostActivity;
import unnamed.ThemeApplier;
import com.welrovan.lib.theme.beans.ThemeDataBeans;

import java.io.File;
import java.util.ArrayList;

import unnamed.ThemeInfo;

/**
 * Previews one theme (intent extra "theme_data", a ThemeDataBeans): its name, its preview
 * images, a download button that shows the download's progress, and an apply button shown once
 * the theme is on the device.
 */
public class ThemePreviewActivity extends AppCompatActivity {
    /** Preview mode the theme lists open this screen in. */
    public static final int MODE = 1;
    public static final int DEFAULT_MODE = 0;

    /** A button that shows a download: state 0 idle, 1 downloading (with percent), 2 done. */
    public static class DownloadButton extends Button {
        /**
         * Expected values are 0, 1 or 2; any other value shows the downloaded text, as 2 does, and
         * disables the button.
         */
        private int state;
        /**
         * The last percent given; it is kept while idle, so switching to state 1 shows it at once.
         */
        private int progress;

        public DownloadButton(android.content.Context context) {
            super(context);
            setState(0);
        }

        public void setState(int state) {
            this.state = state;
            setText(state == 0 ? getContext().getString(R.string.download)
                    : state == 1 ? progress + "%" : getContext().getString(R.string.k_dispatch1_downloaded));
            // Only the idle state is clickable; downloading and done are disabled.
            setEnabled(state == 0);
        }

        public int getState() {
            return state;
        }

        /**
         * Outside state 1 the value is only stored; e.g. progress 40 while idle changes no text
         * until setState(1) shows "40%".
         */
        public void setDownLoadProgress(int progress) {
            this.progress = progress;
            if (state == 1) {
                setText(progress + "%");
            }
        }
    }

    /** The views of the screen. */
    public static class Binding {
        public TextView titleView;
        public RecyclerView previewList;
        public DownloadButton downloadButton;
        public Button applyButton;
        public ProgressBar loadingView;
    }

    /** What the screen knows of the theme besides its data. */
    public static class PreviewViewModel {
        public boolean iconColorAdapted;
        public ThemeInfo themeInfo;
    }

    private final Binding binding = new Binding();
    private final PreviewViewModel viewModel = new PreviewViewModel();
    private ThemeDataBeans themeData;
    /**
     * File paths of the preview images, as strings; the adapter casts each element back to String.
     */
    public final ArrayList previewPaths = new ArrayList();
    public RecyclerView.Adapter adapter;
    /** True when the theme's files are on the device, so it can be applied. */
    public boolean canApply;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeData = (ThemeDataBeans) getIntent().getSerializableExtra("theme_data");
        if (themeData == null) {
            finish();
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        binding.titleView = new TextView(this);
        binding.titleView.setText(themeData.mThemeName);
        root.addView(binding.titleView);
        binding.previewList = new RecyclerView(this);
        binding.previewList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter reads previewPaths directly and holds no copy, so any change to the list
        // needs notifyDataSetChanged afterwards.
        adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((ImageView) holder.itemView).setImageURI(android.net.Uri.fromFile(new File((String) previewPaths.get(position))));
            }

            @Override
            public int getItemCount() {
                return previewPaths.size();
            }
        };
        binding.previewList.setAdapter(adapter);
        root.addView(binding.previewList, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        binding.loadingView = new ProgressBar(this);
        binding.loadingView.setVisibility(View.GONE);
        root.addView(binding.loadingView);
        binding.downloadButton = new DownloadButton(this);
        root.addView(binding.downloadButton);
        binding.applyButton = new Button(this);
        binding.applyButton.setText(R.string.k_dispatch1_apply);
        binding.applyButton.setVisibility(View.GONE);
        binding.applyButton.setOnClickListener(v ->
                ThemeApplier.applyTheme(this, KKStoreTabHostActivity.storeThemePath(), themeData.mThemeName));
        root.addView(binding.applyButton);
        setContentView(root);
        // These calls must come after the buttons and the adapter exist, since both refresh
        // methods use them.
        refreshThemeState();
        refreshPreview();
    }

    public ThemeDataBeans getThemeData() {
        return themeData;
    }

    public PreviewViewModel getViewModel() {
        return viewModel;
    }

    public Binding binding() {
        return binding;
    }

    /** The theme can be applied once its unpacked folder is on the device. */
    public void refreshThemeState() {
        // A null path means nothing is on the device, which gives no apply button and download
        // state 0.
        File dir = themeData.mImgFilePath == null ? null : new File(themeData.mImgFilePath);
        canApply = dir != null && dir.isDirectory();
        binding.downloadButton.setState(canApply ? 2 : 0);
        binding.applyButton.setVisibility(canApply ? View.VISIBLE : View.GONE);
    }

    /** Lists the preview images found in the theme's folder. */
    public void refreshPreview() {
        previewPaths.clear();
        File dir = themeData.mImgFilePath == null ? null : new File(themeData.mImgFilePath);
        // listFiles returns null when the folder is missing or is not a directory, which leaves
        // the list empty.
        File[] files = dir != null ? dir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                // The name is lower-cased so that e.g. "Preview.PNG" also matches; other
                // extensions are skipped.
                String name = file.getName().toLowerCase();
                if (name.endsWith(".png") || name.endsWith(".jpg")) {
                    // Images keep the order listFiles gives, which is not sorted.
                    previewPaths.add(file.getPath());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }
}
