/*
 * Applies the choice made in the icon source list, where which is the row index of the seven
 * entries built by showSelectIconDialog. Rows 0 and 1 redraw the current preview bitmap in place
 * against the round theme mask, and row 2 opens the icon theme list. Rows 3 to 5 set crop flags on
 * the owner and start an image pick through the launcher's folder pick listener, and row 6
 * restores the default icon. Image picks come back through the owner's changeIconResultFirst and
 * changeIconResultSecond, which read the flags set here.
 */
package com.mi.launcher;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;

import com.mi.launcher.cool.R;
import com.mi.launcher.theme.ITheme;

import unnamed.CompatHelper;
import unnamed.FolderPickListener;
import unnamed.PickRequest;
import unnamed.PickSource;
import unnamed.PickTarget;
import unnamed.StructuralPolicy;

final class EditItemInfo$3 implements DialogInterface.OnClickListener {

    final EditItemInfo owner;

    public EditItemInfo$3(EditItemInfo editItemInfo) {
        owner = editItemInfo;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        StructuralPolicy policy = StructuralPolicy.DEFAULT;
        Bitmap bitmap;
        int useFixedScale;
        float scale;
        switch (which) {
            case 0:
                // Only a bitmap-backed preview can be reworked; any other drawable leaves the
                // dialog open and the preview unchanged.
                if (owner.mIconView.getDrawable() instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) owner.mIconView.getDrawable()).getBitmap();
                    // The first edit caches the unedited bitmap on the owner, and later edits
                    // start from that cache. Choosing row 0 and then row 1 therefore gives a
                    // shrunk original, not a shrunk copy of the masked result.
                    if (EditItemInfo.getOriginalBitmap(owner) == null) {
                        EditItemInfo.setOriginalBitmap(owner, bitmap);
                    } else {
                        bitmap = EditItemInfo.getOriginalBitmap(owner);
                    }
                    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    float[] maskInfo = Utilities.shouldAddMask(bitmap);
                    // A first value under 0.9 selects a fixed 1.1 zoom; otherwise the second value
                    // is used as the scale. For example, 0.85 gives 1.1, while 0.95 keeps the
                    // returned scale.
                    useFixedScale = maskInfo[0] < 0.9f ? 1 : 0;
                    float iconScale = maskInfo[1];
                    if (useFixedScale == 1) {
                        iconScale = 1.1f;
                    }
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    bitmapDrawable.setBounds(rect);
                    bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(bitmap);
                    canvas.save();
                    // Scaling pivots on the centre using integer halves, so a 135-pixel side
                    // pivots at 67.
                    canvas.scale(iconScale, iconScale, (float) (rect.width() / 2), (float) (rect.height() / 2));
                    bitmapDrawable.draw(canvas);
                    canvas.restore();
                    // The mask drawable is stored in the launcher-wide static field, and its paint
                    // mode is set again on every use before drawing.
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) EditItemInfo.getLauncher(owner).getResources().getDrawable(R.drawable.theme_round_mask);
                    if (Launcher.sBackgroundIconBelow != null) {
                        Launcher.sBackgroundIconBelow.setBounds(rect);
                        // DST_IN keeps the scaled icon only where the mask has alpha, which trims
                        // the icon to the mask's shape.
                        Launcher.sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                        Launcher.sBackgroundIconBelow.draw(canvas);
                    }
                    owner.mIconView.setImageBitmap(bitmap);
                    // Marks the icon as changed so that applyChanges stores this bitmap when the
                    // edit dialog is confirmed.
                    EditItemInfo.setIconChanged(owner);
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 1:
                if (owner.mIconView.getDrawable() instanceof BitmapDrawable) {
                    bitmap = ((BitmapDrawable) owner.mIconView.getDrawable()).getBitmap();
                    if (EditItemInfo.getOriginalBitmap(owner) == null) {
                        EditItemInfo.setOriginalBitmap(owner, bitmap);
                    } else {
                        bitmap = EditItemInfo.getOriginalBitmap(owner);
                    }
                    Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    // Shrinks the icon to 70% so that the mask, drawn behind it, shows as a round
                    // backing around it.
                    scale = 0.7f;
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    bitmapDrawable.setBounds(rect);
                    bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas();
                    canvas.setBitmap(bitmap);
                    canvas.save();
                    canvas.scale(scale, scale, (float) (rect.width() / 2), (float) (rect.height() / 2));
                    bitmapDrawable.draw(canvas);
                    canvas.restore();
                    Launcher.sBackgroundIconBelow = (BitmapDrawable) EditItemInfo.getLauncher(owner).getResources().getDrawable(R.drawable.theme_round_mask);
                    if (Launcher.sBackgroundIconBelow != null) {
                        Launcher.sBackgroundIconBelow.setBounds(rect);
                        // DST_OVER draws the mask beneath what is already on the canvas, so it
                        // fills only the transparent area around the shrunk icon.
                        Launcher.sBackgroundIconBelow.getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OVER));
                        Launcher.sBackgroundIconBelow.draw(canvas);
                    }
                    owner.mIconView.setImageBitmap(bitmap);
                    EditItemInfo.setIconChanged(owner);
                    dialogInterface.dismiss();
                    return;
                }
                return;
            case 2:
                // Opens the launcher's icon theme list; this branch does not dismiss the dialog.
                ITheme iTheme = new ITheme();
                iTheme.setType();
                iTheme.showLauncherListTheme(EditItemInfo.getLauncher(owner), new Folder$4(this));
                return;
            case 3:
                // Row 3 sets the circle flag and falls through, row 5 then sets no-crop to the
                // opposite of that flag, and row 4 starts the pick. Because showSelectIconDialog
                // cleared both flags first, row 3 ends with circle on and no-crop off, row 5 with
                // no-crop on, and row 4 with both off.
                EditItemInfo.setCropAsCircle(owner);
            case 5:
                EditItemInfo.setNoCrop(owner, !EditItemInfo.isCropAsCircle(owner));
            case 4:
                // Without a folder pick listener on the launcher nothing is picked, but the dialog
                // still closes.
                if (EditItemInfo.getLauncher(owner).editFolderPick != null) {
                    FolderPickListener editFolderPick = EditItemInfo.getLauncher(owner).editFolderPick;
                    int maxItems = CompatHelper.getMaxPickImages();
                    // The request asks for icon images with the default structural policy, capped
                    // at CompatHelper.getMaxPickImages().
                    PickRequest request = new PickRequest();
                    request.type = PickSource.ICON;
                    CompatHelper.getMaxPickImages();
                    request.type = PickTarget.ICON;
                    request.maxItems = maxItems;
                    request.policy = policy;
                    editFolderPick.onPick(request, null);
                }
                dialogInterface.dismiss();
                return;
            case 6:
                // Row 6 writes the default icon type straight to the item's database row and does
                // not dismiss this dialog.
                EditItemInfo.restoreDefaultIcon(owner);
                return;
            default:
                return;
        }
    }
}
