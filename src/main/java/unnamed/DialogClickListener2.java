/*
 * Dispatches a dialog button click to one of eleven branches picked by kind, casting target to the
 * type that branch needs. Some branches act here: hiding a panel's content, opening the
 * notification-listener, overlay or write-settings screen, calling UserFonts.StopScaning, or
 * deleting a theme's files. Kinds 1, 3, 4 and 6 pass the target to a static method of its own
 * class, and any other kind goes to of0.d. Branches differ in whether they dismiss the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.welrovan.theme.store.ThemePreviewActivity;
import com.lib.request.PrefUtils;
import com.mi.launcher.EditModePagedView;
import com.mi.launcher.data.UserFonts;
import com.mi.launcher.setting.fragment.CommonSecurityAndPrivacyPreFragment;
import com.mi.launcher.setting.fragment.DesktopPreFragment;
import com.mi.launcher.setting.fragment.MorePreFragment;
import com.mi.launcher.theme.IconThemeApplyActivity;

import java.io.File;

// Dialog click listener that runs one of several actions, chosen by 'kind'

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; it must agree with target's runtime type, or the cast there
     * throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DialogClickListener2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Object target = this.target;
        switch (this.kind) {
            case 0: { // 0: hide the content view, show the empty view
                PanelHolder panel = (PanelHolder) target;
                dialog.dismiss();
                panel.contentView.setVisibility(View.GONE);
                panel.emptyView.setVisibility(View.VISIBLE);
                return;
            }
            case 1: {
                // Delegates to the fragment's static helper; this branch does not dismiss the
                // dialog itself.
                CommonSecurityAndPrivacyPreFragment.openSystemSettings((CommonSecurityAndPrivacyPreFragment) target);
                return;
            }
            case 2: { // 2: notification listener settings (DesktopPreFragment)
                DesktopPreFragment frag = (DesktopPreFragment) target;
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                frag.startActivity(intent);
                dialog.dismiss();
                return;
            }
            case 3: {
                // The dialog is passed along, so any dismissal is up to that helper.
                EditModePagedView.openSettingsFromDialog((EditModePagedView) target, dialog);
                return;
            }
            case 4: {
                IconThemeApplyActivity.applyThemeAndFinish((IconThemeApplyActivity) target);
                return;
            }
            case 5: { // 5: ACTION_MANAGE_OVERLAY_PERMISSION
                Context ctx = ((ContextHolder) target).context;
                // For a package named a.b the URI is package:a.b, which points the overlay
                // settings screen at this app.
                Uri uri = Uri.parse("package:" + ctx.getPackageName());
                ctx.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri));
                dialog.dismiss();
                return;
            }
            case 6: {
                // Passes which as well, so the helper can tell which button or item was clicked.
                MorePreFragment.onRestoreFormatClick((MorePreFragment) target, dialog, which);
                return;
            }
            case 7: { // 7: ACTION_MANAGE_WRITE_SETTINGS
                ActivityHolder ah = (ActivityHolder) target;
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                Activity act = ah.activity;
                intent.setData(Uri.parse("package:" + act.getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Any exception from startActivity, such as ActivityNotFoundException, is
                // swallowed, so the click then does nothing; the dialog is not dismissed in this
                // branch.
                try {
                    act.startActivity(intent);
                } catch (Exception ignored) {}
                return;
            }
            case 8: { // 8: stop scanning
                ((UserFonts) target).StopScaning();
                dialog.dismiss();
                return;
            }
            case 9: { // 9: delete the theme's image and zip files, then finish
                ThemePreviewActivity act = (ThemePreviewActivity) target;
                String themePackageName = act.getThemeData().mThemePackageName;
                // Names of 22 characters or fewer skip all deletion; for longer ones the suffix
                // from index 19 is kept, e.g. a 25-character name yields its last 6 characters,
                // never fewer than 4.
                if (themePackageName.length() > 22) {
                    String part = themePackageName.substring(19);
                    // Both paths come from concat of mImgFilePath and that suffix, the zip path
                    // with ".zip" as a third part.
                    String imgPath = StringUtils2.concat(act.getThemeData().mImgFilePath, part);
                    File imgFile = new File(imgPath);
                    String zipPath = StringUtils.concat(act.getThemeData().mImgFilePath, part, ".zip");
                    File zipFile = new File(zipPath);
                    // Only when icon colors were adapted and the theme info has a non-empty pack
                    // name is the icon_color_adapter_pack file for that pack removed, and only if
                    // it exists.
                    if (act.getViewModel().iconColorAdapted) {
                        ThemeInfo info = act.getViewModel().themeInfo;
                        if (info != null) {
                            String ref = info.packName;
                            if (ref != null && ref.length() > 0) {
                                ThemeInfo info2 = act.getViewModel().themeInfo;
                                String ref2;
                                if (info2 == null || (ref2 = info2.packName) == null) {
                                    ref2 = "";
                                }
                                File adapterFile = PrefUtils.Companion.getFile(act,
                                        "icon_color_adapter_pack", ref2);
                                adapterFile.toString();
                                if (adapterFile.exists()) {
                                    ReceiverUtils.deletePath(adapterFile.getAbsolutePath());
                                }
                            }
                        }
                    }
                    // Both files are deleted if either exists, and only then does the activity
                    // finish; if neither exists it stays open.
                    if (imgFile.exists() || zipFile.exists()) {
                        ReceiverUtils.deletePath(imgFile.getPath());
                        ReceiverUtils.deletePath(zipFile.getPath());
                        act.finish();
                    }
                }
                return;
            }
            default: {
                // Every kind other than 0 to 9 lands here, so target must then be an of0.
                ads_mobile_sdk.of0.d((ads_mobile_sdk.of0) target, dialog, which);
                return;
            }
        }
    }
}
