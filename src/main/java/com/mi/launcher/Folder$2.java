/*
 * A click listener used by several screens, which picks its action from the kind code and casts
 * the stored object to the matching type. Kind 0 applies a chosen folder color. Kind 1 clears the
 * drawer guide preference and toggles the drawer spinner. Kind 2 saves and closes the group
 * selection. Kind 3 passes the search text to AppUtil.gotoGoogleSearch. Kind 4 opens the app
 * chooser. Kind 5 starts app selection for the hide screen. Kind 6 schedules a delayed launcher
 * action. Any other kind enters workspace overview mode.
 */
package com.mi.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.gesture.AppChooserActivity;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

final class Folder$2 implements View.OnClickListener {
    public final int kind;
    final Object switching_field;
    /**
     * Created on the first kind-6 click and reused afterwards, so removeCallbacks can cancel an
     * earlier posting of the same object.
     */
    private Folder$6 mDelayedAction;

    public Folder$2(int kind, Object obj) {
        this.kind = kind;
        this.switching_field = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.switching_field;
        switch (this.kind) {
            case 0:
                Folder folder = (Folder) obj;
                // If the tapped swatch matches none of the five colors, color stays -1 below, and
                // only the preview refresh runs.
                Folder$FolderColor folderColor = folder.getFolderColorByView(view);
                Folder$FolderColor folderColor2 = Folder$FolderColor.FOLDER_COLOR_2;
                Folder$FolderColor folderColor3 = Folder$FolderColor.FOLDER_COLOR_3;
                Folder$FolderColor folderColor4 = Folder$FolderColor.FOLDER_COLOR_4;
                Folder$FolderColor folderColor5 = Folder$FolderColor.FOLDER_COLOR_5;
                Folder$FolderColor folderColor1 = Folder$FolderColor.FOLDER_COLOR_1;
                // The selected mark is first cleared from the swatch of the folder's current
                // color, and 0 shares the first swatch's case. A stored value outside these cases
                // clears no swatch.
                switch (folder.mInfo.mFolderIconColor) {
                    case -8985682:
                        ((ImageView) Folder.getColorPickerItems(folder).get(folderColor3))
                                .setImageDrawable(null);
                        break;
                    case -6630913:
                        ((ImageView) Folder.getColorPickerItems(folder).get(folderColor2))
                                .setImageDrawable(null);
                        break;
                    case -1131138:
                        ((ImageView) Folder.getColorPickerItems(folder).get(folderColor4))
                                .setImageDrawable(null);
                        break;
                    case -794227:
                        ((ImageView) Folder.getColorPickerItems(folder).get(folderColor5))
                                .setImageDrawable(null);
                        break;
                    case -460819:
                    case 0:
                        ((ImageView) Folder.getColorPickerItems(folder).get(folderColor1))
                                .setImageDrawable(null);
                        break;
                }
                int color =
                        folderColor == folderColor1 ? Folder$FolderColor.getColor(folderColor1) :
                                folderColor == folderColor2
                                        ? Folder$FolderColor.getColor(folderColor2) : folderColor ==
                                        folderColor3
                                        ? Folder$FolderColor.getColor(folderColor3) : folderColor ==
                                        folderColor4
                                        ? Folder$FolderColor.getColor(folderColor4) : folderColor ==
                                        folderColor5
                                        ? Folder$FolderColor.getColor(folderColor5) : -1;
                // Only a matched color marks the tapped swatch, stores the color in the folder
                // info, persists it under the folder id and repaints the icon background.
                if (color != -1) {
                    ((ImageView) view).setImageResource(R.drawable.homescreen_folder_color_selected);
                    folder.mInfo.mFolderIconColor = color;
                    Folder.setFolderIconPreBgColor
                            (folder.mInfo.mFolderIconColor,
                                    folder.mInfo.id, folder.getContext());
                    Folder.getFolderIcon(folder).setPreviewBackground(folder.mInfo);
                    Drawable drawable =
                            ((ImageView) Folder.getFolderOptionButton(folder)).getDrawable();
                    // Only a bitmap drawable is tinted, through a new BitmapDrawable over the same
                    // bitmap. SRC_ATOP paints the color over the bitmap's opaque pixels and keeps
                    // its transparency.
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable =
                                new BitmapDrawable(((BitmapDrawable) drawable).getBitmap());
                        bitmapDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                        ((ImageView) Folder.getFolderOptionButton(folder)).setImageDrawable(bitmapDrawable);
                    }
                }
                // Runs on every color click, matched or not, so the folder icon preview is always
                // refreshed.
                Folder.getFolderController(folder).updateFolderIconPreview(folder, Folder.getFolderIcon(folder),
                        true);
                return;
            case 1:
                AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) obj;
                Context context = AppsCustomizeTabHost.getHostContext(appsCustomizeTabHost);
                String str = SettingData.THEME_FILE_PATH;
                // The guide flag defaults to true and is written false once; commit writes
                // synchronously, and the spinner toggles on every click.
                if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("pref_show_drawer_guide_view", true)) {
                    PreferenceManager.getDefaultSharedPreferences(AppsCustomizeTabHost.getHostContext(appsCustomizeTabHost)).edit().putBoolean("pref_show_drawer_guide_view", false).commit();
                }
                AppsCustomizeTabHost.getDrawerSpinner(appsCustomizeTabHost).toggleDropDownList(AppsCustomizeTabHost.getDrawerSpinner(appsCustomizeTabHost));
                return;
            case 2:
                AppsDrawerGroupSelectAppsActivity appsDrawerGroupSelectAppsActivity = (AppsDrawerGroupSelectAppsActivity) obj;
                // Saving happens before finish, so the selection is stored before the activity
                // closes.
                appsDrawerGroupSelectAppsActivity.saveToPrefAndSQLite();
                appsDrawerGroupSelectAppsActivity.finish();
                return;
            case 3:
                AppsSearchView appsSearchView = (AppsSearchView) obj;
                // The input text becomes a plain string by concatenation. Any exception from
                // starting the search prints the stack trace and shows a short toast instead of
                // propagating.
                try {
                    AppUtil.gotoGoogleSearch(AppsSearchView.getViewContext(appsSearchView), "" + AppsSearchView.getSearchInput(appsSearchView).getText());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(AppsSearchView.getViewContext(appsSearchView), AppsSearchView.getViewContext(appsSearchView).getString(R.string.no_google_play_toast), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 4:
                AppChooserActivity.showAppChooserAcivity
                        (DockGesturesInfo.getLauncher((DockGesturesInfo) obj), 3);
                return;
            case 5:
                final HideAppsShowActivity hideAppsShowActivity = (HideAppsShowActivity) obj;
                int mode = HideAppsShowActivity.getRequestMode(hideAppsShowActivity);
                // Mode 1001 asks ChoseAppsActivity for packages with request code 33, and mode
                // 1002 asks for component names with code 69; results come back through
                // onActivityResult under those codes, and any other mode does nothing.
                if (mode == 1001) {
                    String selectedPackages = HideAppsShowActivity.getSelectedPackages(hideAppsShowActivity);
                    String title = hideAppsShowActivity.getString(R.string.select_app_to_hide);
                    int resultCanceled = ChoseAppsActivity.RESULT_CANCELED;
                    Intent intent = new Intent(hideAppsShowActivity, ChoseAppsActivity.class);
                    intent.putExtra("bound_selected_pkg", selectedPackages);
                    intent.putExtra("bound_request_code", 33);
                    intent.putExtra("bound_activity_title", title);
                    hideAppsShowActivity.startActivityForResult(intent, 33);
                    return;
                } else if (mode != 1002) {
                    return;
                } else {
                    ChoseAppsActivity.startActivityForComponentNameResult(hideAppsShowActivity, HideAppsShowActivity.getSelectedComponents(hideAppsShowActivity), null, hideAppsShowActivity.getString(R.string.pref_common_select_application_title), 69);
                    return;
                }
            case 6:
                if (mDelayedAction == null) {
                    mDelayedAction = new Folder$6(6, this);
                }
                final Folder$6 delayedAction = mDelayedAction;
                Activity launcher = (Launcher) obj;
                // Removing before posting restarts the delay, so rapid clicks run the action once,
                // SCALE_ANIMATION_DELAYED after the last click.
                launcher.getWindow().getDecorView().getHandler().removeCallbacks(delayedAction);
                launcher.getWindow().getDecorView().getHandler().postDelayed(delayedAction, Launcher.SCALE_ANIMATION_DELAYED);
                return;
            default:
                ((Workspace) obj).enterOverviewMode(false);
                return;
        }
    }

}
