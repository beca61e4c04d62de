package com.extra.iconshape.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.mi.launcher.LauncherAppState;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import java.util.ArrayList;

import unnamed.ActionRunnable2;
import unnamed.AppEntry;
import unnamed.BackgroundExecutor;
import unnamed.DispatchRunnable;
import unnamed.IconShapeHelper;
import unnamed.PreferenceStore;
import unnamed.ViewClickDispatcher;

/**
 * Previews the icon shape on a few of the user's apps (previewApps, set by the caller before the
 * screen starts): their icons are loaded, then redrawn in the shape chosen ("Apply"), which the
 * launcher's icons then take.
 */
public class IconShapeSettingActivity extends Activity {
    /** The apps to preview, handed over by the caller. */
    public static ArrayList previewApps = new ArrayList();
    /** The apps shown, and the ones whose icons are loaded (the same list). */
    public static ArrayList appEntries = new ArrayList();
    public static ArrayList sampleApps = new ArrayList();

    /** The loaded icons, the originals, and the ones the user replaced. */
    public final ArrayList<Bitmap> iconBitmaps = new ArrayList<>();
    public final ArrayList<Bitmap> originalIcons = new ArrayList<>();
    public final ArrayList<Bitmap> customIcons = new ArrayList<>();
    public IconShapeHelper iconShapeHelper;
    /** True while the shape is being applied to the preview. */
    public boolean applying;

    private LinearLayout preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.icon_shape_setting_activity);
        preview = findViewById(R.id.icon_shape_preview);
        int iconSize = getIntent().getIntExtra("extra_iconsize", getResources().getDimensionPixelSize(R.dimen.app_icon_size));
        iconShapeHelper = new IconShapeHelper(this, iconSize);
        appEntries = new ArrayList(previewApps);
        sampleApps = appEntries;
        findViewById(R.id.icon_shape_close).setOnClickListener(new ViewClickDispatcher(12, this));
        // The stored shape is marked; Apply stores the one marked, redraws the preview in it and
        // has the launcher draw its icons again.
        RadioGroup choices = findViewById(R.id.icon_shape_choices);
        View stored = choices.findViewWithTag(PreferenceStore.getInstance(this).getString(PreferenceStore.getDefaultKey(this)));
        if (stored != null) {
            choices.check(stored.getId());
        }
        findViewById(R.id.icon_shape_apply).setOnClickListener(v -> {
            View chosen = choices.findViewById(choices.getCheckedRadioButtonId());
            if (!applying && chosen != null) {
                applying = true;
                SettingData.setIconShapeString(this, (String) chosen.getTag());
                BackgroundExecutor.execute(new ActionRunnable2(18, this));
                LauncherAppState app = LauncherAppState.getInstance(this);
                app.getIconCache().flush();
                app.getModel().resetLoadedState(true, true);
                app.getModel().startLoader(false, -1);
            }
        });
        // The sample apps' icons are loaded in the background, then shown (showIcons).
        BackgroundExecutor.execute(new DispatchRunnable(14, this));
    }

    /** Shows the preview: each app's current icon (after a shape was applied) or its loaded one. */
    public void showIcons() {
        // Called from the background task that loaded the icons: the views change on the UI thread.
        runOnUiThread(() -> {
            if (originalIcons.isEmpty()) {
                originalIcons.addAll(iconBitmaps);
            }
            preview.removeAllViews();
            for (int i = 0; i < appEntries.size(); i++) {
                Bitmap icon = ((AppEntry) appEntries.get(i)).icon;
                if (icon == null && i < iconBitmaps.size()) {
                    icon = iconBitmaps.get(i);
                }
                ImageView view = new ImageView(this);
                view.setImageBitmap(icon);
                int size = getResources().getDimensionPixelSize(R.dimen.app_icon_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                params.setMargins(size / 4, size / 4, size / 4, size / 4);
                preview.addView(view, params);
            }
            applying = false;
        });
    }
}
