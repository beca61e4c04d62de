package com.welrovan.editlib;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.LauncherSettings;

import java.io.File;

import unnamed.EditInfoAction;
import unnamed.EditInfoCallback;

/**
 * Edits a home screen item: its name, and whether its icon sits on the theme's icon base. OK
 * saves the name into the item's row of the launcher database; Cancel leaves it as it was.
 */
public class EditInfoActivity extends AppCompatActivity {
    /** The folder edited icons are saved in (ends with "/"), set when the application starts. */
    public static String rootPath = "";
    /** Which launcher build saves them ("mi_launcher"). */
    public static String themeFrom = "";

    /** The item's icons, handed over in memory (too large for an intent). */
    static Bitmap sOriginIcon;
    static Bitmap sThemeIcon;

    private long mItemId;
    private ImageView mIconView;
    private EditText mNameView;
    private boolean mIconBase;
    private boolean mApplyInDrawer;
    /** The icon shown when the editor opened (the themed one when there is one). */
    private Bitmap mIconAtOpen;

    /** The shapes an icon can be cut to, offered as templates: the built-in icon shapes. */
    public java.util.List getShapeTemplates() {
        return unnamed.AdaptiveIconShape.ALL_SHAPES;
    }

    /** Sets where edited icons are saved: a ".EditIcons" folder in the app's external files folder. */
    public static void initRooPath(Context context, File externalFilesDir, String from) {
        rootPath = externalFilesDir.getPath() + "/.EditIcons/";
        themeFrom = from;
    }

    /**
     * Opens the editor for the item id: its title, its own and its themed icon, its component
     * (null for a shortcut without one); fullSpace lets the icon fill its cell; isShortcut tells a
     * shortcut from an app.
     */
    public static void startActivity(Activity activity, long id, String title, Bitmap icon, Bitmap themeIcon,
            ComponentName component, boolean fullSpace, String from, boolean isShortcut) {
        sOriginIcon = icon;
        sThemeIcon = themeIcon;
        Intent intent = new Intent(activity, EditInfoActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        intent.putExtra("componentName", component);
        intent.putExtra("full_all_space", fullSpace);
        intent.putExtra("from", from);
        intent.putExtra("is_shortcut", isShortcut);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mItemId = intent.getLongExtra("id", -1);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        mIconView = new ImageView(this);
        mIconAtOpen = sThemeIcon != null ? sThemeIcon : sOriginIcon;
        mIconView.setImageBitmap(mIconAtOpen);
        root.addView(mIconView, new LinearLayout.LayoutParams(pad * 4, pad * 4));
        mNameView = new EditText(this);
        mNameView.setSingleLine(true);
        mNameView.setText(intent.getStringExtra("title"));
        root.addView(mNameView);
        CheckBox base = new CheckBox(this);
        base.setText(com.mi.launcher.cool.R.string.edit_icon_base);
        // On when the icon shown is the themed one (its own icon on the theme's base).
        mIconBase = sThemeIcon != null && sThemeIcon != sOriginIcon;
        base.setChecked(mIconBase);
        base.setOnCheckedChangeListener((button, checked) -> new EditInfoCallback(0, this).invoke(checked));
        root.addView(base);
        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> new EditInfoAction(0, this).invoke());
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> new EditInfoAction(1, this).invoke());
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons);
        setContentView(root);
    }

    /** Shows the icon on the theme's icon base, or its own icon. */
    public void toggleIconBase(Boolean on) {
        mIconBase = Boolean.TRUE.equals(on);
        mIconView.setImageBitmap(mIconBase && sThemeIcon != null ? sThemeIcon : sOriginIcon);
    }

    public void updateIconName(String name) {
        mNameView.setText(name);
    }

    /** Also applies the change to the app in the drawer. */
    public void updateApplyInDrawer(Boolean apply) {
        mApplyInDrawer = Boolean.TRUE.equals(apply);
    }

    public void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Saves the name into the item's database row, and the icon shown when the icon base choice
     * changed it (as the item's own picture), and closes.
     */
    public void onConfirm(boolean applyInDrawer) {
        if (mItemId >= 0) {
            ContentValues values = new ContentValues();
            values.put("title", mNameView.getText().toString());
            Bitmap icon = mIconBase && sThemeIcon != null ? sThemeIcon : sOriginIcon;
            byte[] data = icon != mIconAtOpen && icon != null ? com.mi.launcher.ItemInfo.flattenBitmap(icon) : null;
            if (data != null) {
                values.put(LauncherSettings.Favorites.ICON_TYPE, LauncherSettings.Favorites.ICON_TYPE_BITMAP);
                values.put(LauncherSettings.Favorites.ICON, data);
                com.mi.launcher.LauncherAppState.getInstance(this).getModel().updateItemIcon(mItemId, icon);
            }
            getContentResolver().update(LauncherSettings.Favorites.getContentUri(mItemId, true), values, null, null);
            com.mi.launcher.LauncherAppState.getInstance(this).getModel()
                    .updateItemTitle(mItemId, mNameView.getText().toString());
        }
        setResult(RESULT_OK);
        finish();
    }
}
