/*
 * Runs the launcher's edit dialog for a folder's title and icon and saves the result.
 * showEditIconDialog builds the dialog and records the starting title, and tapping the icon opens
 * showSelectIconDialog. Its listener either reworks the preview in place or starts an image pick
 * that returns through changeIconResultFirst and then changeIconResultSecond. Each new icon passes
 * through setItemBitmap, which shows it and flags a change, and applyChanges writes any changed
 * title or icon to the item and its database row. Static accessors let the helper listener classes
 * read and set this editor's private state.
 */
package com.mi.launcher;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.mi.launcher.cool.R;
import com.mi.launcher.util.UIUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import unnamed.BgSelectDialog;
import unnamed.CancelListener;
import unnamed.ConfirmListener;
import unnamed.DialogBuilder;
import unnamed.DialogParams;
import unnamed.DismissListener;
import unnamed.DialogThemeUtil;

public final class EditItemInfo {
    /**
     * Current edit dialog, kept so that reShow can tell whether it is showing and rebuild it.
     */
    BgSelectDialog mMaterialDialog;
    /**
     * Icon preview in the current dialog. Each showEditIconDialog call replaces it, and the select
     * listener and applyChanges read it as the icon to save.
     */
    ImageView mIconView;
    /**
     * Title as shown when the dialog opened. applyChanges compares the final text to it, so it
     * must be set before that method runs.
     */
    private String mLastName;
    private boolean mTextChange;
    /**
     * Set by setItemBitmap and setIconChanged; tells applyChanges to save the preview bitmap.
     */
    private boolean mIconChange;
    private final Launcher mLauncher;
    private final View mView;
    /**
     * Crop flags for the next image pick. They are cleared each time showSelectIconDialog opens
     * and set by its row listener.
     */
    private boolean isCropAsCircle = false;
    private boolean isNoCrop = false;
    /**
     * Path of the PNG for the current pick. changeIconResultFirst chooses it and
     * changeIconResultSecond reads it back, so the first must run before the second.
     */
    private String tempFile;
    /**
     * Last bitmap accepted by setItemBitmap. showEditIconDialog falls back to it when reopened for
     * an item without a bitmap.
     */
    private Bitmap tempBmp;
    final LayoutInflater layoutInflater;
    private FolderInfo mItemInfo;
    /**
     * Mirrors the dialog checkbox; when it is true, applyChanges clears the custom icon instead of
     * storing one.
     */
    private boolean isApplyInDrawer;

    /**
     * Unedited preview cached by the first round-mask edit, so that repeated edits start from it.
     */
    private Bitmap originalBitmap;

    public EditItemInfo(Launcher launcher, View view) {
        mLauncher = launcher;
        mView = view;

        // The inflater comes from the launcher's system service and is reused for each edit
        // dialog.
        layoutInflater = (LayoutInflater) mLauncher.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Drops both cached bitmaps and the drawer flag, then asks the launcher to tear the editor
     * down.
     */
    public static void resetEditor(EditItemInfo editItemInfo) {
        if (editItemInfo.tempBmp != null) {
            editItemInfo.tempBmp = null;
        }
        if (editItemInfo.originalBitmap != null) {
            editItemInfo.originalBitmap = null;
        }
        editItemInfo.isApplyInDrawer = false;
        editItemInfo.mLauncher.destoryIconEditor();
    }

    public static void applyChanges(EditItemInfo editItemInfo, EditText editText) {
        Launcher launcher = editItemInfo.mLauncher;
        // The text is used as typed, without trimming, both for the comparison and as the saved
        // title.
        String trim = editText.getText().toString();
        // mLastName is set by showEditIconDialog, so calling this before a dialog was shown
        // throws.
        editItemInfo.mTextChange = !editItemInfo.mLastName.equals(trim);
        Bitmap bitmap = null;
        View view = editItemInfo.mView;
        // Nothing is written when no item is set or when neither title nor icon changed; the
        // cleanup at the end still runs.
        if (editItemInfo.mItemInfo != null && (editItemInfo.mTextChange || editItemInfo.mIconChange)) {
            if (editItemInfo.mIconChange) {
                Bitmap bitmap2 = ((BitmapDrawable) editItemInfo.mIconView.getDrawable()).getBitmap();
                ImageView imageView = (ImageView) view.findViewById(R.id.preview_background);
                imageView.setPadding(10, 10, 10, 10);
                // Shows a mutable copy of the new icon on the folder view's preview background,
                // inset by 10 pixels.
                imageView.setImageBitmap(bitmap2.copy(Bitmap.Config.ARGB_8888, true));
            }
            if (editItemInfo.mTextChange) {
                // The view is cast to FolderIcon here, so this editor must be created with a
                // FolderIcon whenever titles can change.
                editItemInfo.mItemInfo.title = trim;
                ((FolderIcon) view).onTitleChanged(trim);
                ((FolderIcon) view).mFolder.mFolderName.setText(trim);
            }
            ContentValues contentValues = new ContentValues();
            if (editItemInfo.mTextChange) {
                contentValues.put("title", trim);
            }
            if (editItemInfo.mIconChange) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) editItemInfo.mIconView.getDrawable();
                // A null drawable leaves the icon columns out, so only the title, if changed, is
                // saved.
                if (bitmapDrawable != null) {
                    bitmap = bitmapDrawable.getBitmap().copy(Bitmap.Config.ARGB_8888, true);
                    byte[] flattenBitmap = ItemInfo.flattenBitmap(bitmap);
                    // Either a checked drawer box or a failed flatten resets the item to icon type
                    // 0 with no stored icon. Otherwise type 2 stores the flattened bytes, and the
                    // copy becomes the item's bitmap icon.
                    if (editItemInfo.isApplyInDrawer || flattenBitmap == null) {
                        contentValues.put("iconType", Integer.valueOf(0));
                        contentValues.putNull("icon");
                        editItemInfo.mItemInfo.customIcon = false;
                    } else {
                        contentValues.put("iconType", Integer.valueOf(2));
                        contentValues.put("icon", flattenBitmap);
                        FolderInfo folderInfo = editItemInfo.mItemInfo;
                        folderInfo.customIcon = true;
                        folderInfo.bitmapIcon = bitmap;
                    }
                }
            }
            // Writes only the columns put above to the item's row.
            LauncherModel.updateItemInDatabaseHelper(launcher, contentValues, editItemInfo.mItemInfo);
        }

        // Runs whether or not anything was saved, so every confirm ends the editor session.
        editItemInfo.isApplyInDrawer = false;
        launcher.destoryIconEditor();
        if (editItemInfo.originalBitmap != null) {
            editItemInfo.originalBitmap = null;
        }
    }

    /**
     * Closes the editor without saving or clearing any cached state.
     */
    public static void dismissIconEditor(EditItemInfo editItemInfo) {
        editItemInfo.mLauncher.destoryIconEditor();
    }

    public static boolean isCropAsCircle(EditItemInfo editItemInfo) {
        return editItemInfo.isCropAsCircle;
    }

    public static Launcher getLauncher(EditItemInfo editItemInfo) {
        return editItemInfo.mLauncher;
    }

    public static Bitmap getOriginalBitmap(EditItemInfo editItemInfo) {
        return editItemInfo.originalBitmap;
    }

    public static void setApplyInDrawer(EditItemInfo editItemInfo, boolean applyInDrawer) {
        editItemInfo.isApplyInDrawer = applyInDrawer;
    }

    public static void setCropAsCircle(EditItemInfo editItemInfo) {
        editItemInfo.isCropAsCircle = true;
    }

    public static void setNoCrop(EditItemInfo editItemInfo, boolean noCrop) {
        editItemInfo.isNoCrop = noCrop;
    }

    public static void setIconChanged(EditItemInfo editItemInfo) {
        editItemInfo.mIconChange = true;
    }

    public static void setOriginalBitmap(EditItemInfo editItemInfo, Bitmap bitmap) {
        editItemInfo.originalBitmap = bitmap;
    }

    /**
     * Writes only iconType 0 to the item's row, leaving the icon column untouched, then posts a
     * Launcher$84 task to run after 200 ms.
     */
    public static void restoreDefaultIcon(EditItemInfo editItemInfo) {

        ContentValues contentValues = new ContentValues();
        contentValues.put("iconType", Integer.valueOf(0));
        LauncherModel.updateItemInDatabaseHelper(editItemInfo.mLauncher, contentValues, editItemInfo.mItemInfo);
        new Handler().postDelayed(new Launcher$84(1), 200);
    }

    /**
     * A null bitmap is ignored, so a failed decode leaves the preview and change flag as they
     * were. Otherwise the bitmap is shown, marked as changed and kept for reopening the dialog.
     */
    private void setItemBitmap(final Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        mIconView.setImageBitmap(bitmap);
        mIconChange = true;
        tempBmp = bitmap;
    }

    public final void changeIconResult(byte[] data) {
        // data must be non-null; bytes that cannot be decoded give null, which setItemBitmap
        // ignores.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        setItemBitmap(bitmap);
    }

    /**
     * Starts handling a picked image. It names a fresh PNG under the root path's
     * /Launcher/.cropicon folder, then either scales the image directly or hands it to a crop
     * activity, depending on isNoCrop.
     */
    public final void changeIconResultFirst(Uri imageUri) {


        // The file name carries the current time to the second in this pattern, with hh as a
        // 12-hour field.
        DateFormat f = new SimpleDateFormat("yyyy-MM-ddhh-mm-ss", Locale.SIMPLIFIED_CHINESE);

        String dir = new StringBuilder().append(LauncherApplication.getRootPath()).append("/Launcher/.cropicon").toString();
        tempFile = dir + File.separator + "launcher_" + f.format(new Date()) + ".png";


        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // If the folder cannot be made, the FileOutputStream below throws
            // FileNotFoundException, which is only logged.
            dirFile.mkdirs();
        }

        final Launcher launcher = mLauncher;
        // No-crop path: decodes the image near icon size, resamples it, saves it to tempFile and
        // shows it at once without a crop screen.
        if (isNoCrop) {
            OutputStream opStream = null;
            Bitmap tag = null;
            try {
                final int matrixW = (int) launcher.getResources().getDimension(R.dimen.app_icon_size);
                tag = UIUtil.getBitmap(launcher, imageUri, matrixW, matrixW);
                if (tag != null) {
                    tag = Utilities.resampleIconBitmap(launcher, tag);
                }

                opStream = new FileOutputStream(tempFile);
                // A failed decode still creates an empty file, and setItemBitmap then ignores the
                // null bitmap.
                if (tag != null) {
                    tag.compress(Bitmap.CompressFormat.PNG, 100, opStream);
                }
                opStream.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (opStream != null) {
                    try {
                        opStream.close();
                    } catch (IOException e) {

                    }
                }
            }
            setItemBitmap(tag);
            return;
        }

        // Crop path: asks a crop activity for a 1:1 square of app_icon_size pixels per side,
        // written as PNG to tempFile and also returned in the result data. The answer arrives
        // under request code 15.
        final Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(imageUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        int t = (int) launcher.getResources().getDimension(R.dimen.app_icon_size);
        intent.putExtra("outputX", t);
        intent.putExtra("outputY", t);
        intent.putExtra("scale", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(tempFile)));
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        Utilities.startActivityForResultSafely(launcher, intent, 15);
    }

    /**
     * Finishes a pick, taking the bitmap from the first available of three sources: tag from the
     * crop result, which is also written to tempFile; the file at resultUri, sampled down near
     * icon size; or else tempFile itself. A null result shows an invalid-file toast. Otherwise a
     * circle crop is applied if it was chosen, and the bitmap goes to setItemBitmap.
     */
    public final void changeIconResultSecond(Uri resultUri, Bitmap tag) {
        final Launcher launcher = mLauncher;
        if (tag != null) {
            Bitmap written = null;
            try {
                File f = new File(tempFile);
                if (f.exists()) {
                    f.delete();
                }
                f.createNewFile();
                // Recorded before the stream opens, so the catch keeps tag once the file exists
                // and drops it if delete or create failed.
                written = tag;
                OutputStream out = new FileOutputStream(f);
                try {
                    tag.compress(Bitmap.CompressFormat.PNG, 100, out);
                } finally {
                    out.close();
                }
            } catch (Exception er) {
                // the bitmap is dropped when the temp file could not be prepared
                tag = written;
            }
        } else {
            if (resultUri != null) {
                final int iconW = (int) launcher.getResources().getDimension(R.dimen.app_icon_size);
                final String path = resultUri.getPath();
                BitmapFactory.Options options = new BitmapFactory.Options();
                // The first pass reads only the dimensions, so no pixels are allocated.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                // The sample size is each side divided by the icon size and rounded, taking the
                // larger and never less than 1. For a 500x300 image and a 96-pixel icon, 5.2
                // rounds to 5 and 3.1 rounds to 3, giving inSampleSize 5.
                int scaleW = (int) ((double) options.outWidth / iconW + 0.5D);
                int scaleH = (int) ((double) options.outHeight / iconW + 0.5D);
                int scale = scaleW > scaleH ? scaleW : scaleH;
                if (scale <= 1) {
                    scale = 1;
                }
                options.inJustDecodeBounds = false;
                try {
                    options.inSampleSize = scale;
                    tag = BitmapFactory.decodeFile(path, options);
                } catch (OutOfMemoryError ome) {

                } catch (Exception er) {

                }
                if (tag != null) {
                    tag = Utilities.resampleIconBitmap(launcher, tag);
                }
            } else {
                try {
                    tag = BitmapFactory.decodeFile(tempFile);
                } catch (OutOfMemoryError ome) {

                } catch (Exception er) {

                }
            }
        }
        if (tag == null) {
            Toast.makeText(launcher, R.string.invalid_file, Toast.LENGTH_SHORT).show();
            return;
        }
        // The circle crop is applied last, to whichever source produced the bitmap.
        if (isCropAsCircle) {
            tag = UIUtil.toRoundBitmap(tag);
        }
        final Bitmap bitmap = tag;
        setItemBitmap(bitmap);
    }

    /**
     * Rebuilds the dialog only while it is showing, passing no bitmap so that showEditIconDialog
     * reuses tempBmp. If tempBmp is missing or recycled, the old dialog is closed and no new one
     * is shown.
     */
    public final void reShow() {
        if (mMaterialDialog != null && mMaterialDialog.isShowing()) {
            mMaterialDialog.dismiss();
            showEditIconDialog(mItemInfo, null);
        }
    }

    public final void showEditIconDialog(FolderInfo editItemInfo, Bitmap bitmap) {
        // An item given without a bitmap falls back to tempBmp. The call returns without showing a
        // dialog when tempBmp is null or recycled.
        if (editItemInfo != null && bitmap == null) {
            if (tempBmp == null || tempBmp.isRecycled()) {
                return;
            }
            bitmap = tempBmp;
        }
        this.mItemInfo = editItemInfo;
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.edit_info_view, null);
        final EditText labelEditText = (EditText) viewGroup.findViewById(R.id.info_edit_text);
        final CheckBox checkBox = (CheckBox) viewGroup.findViewById(R.id.checkbox);
        // After the fallback above, any non-null item arrives here with a bitmap, so for items the
        // drawer checkbox is always hidden.
        if (editItemInfo != null && bitmap != null) {
            checkBox.setVisibility(View.GONE);
        }
        // The checkbox is restored from the stored flag before the listener is attached, so this
        // setChecked does not fire the listener.
        checkBox.setChecked(isApplyInDrawer);
        checkBox.setOnCheckedChangeListener(new EditItemInfo$1(this));
        mIconView = (ImageView) viewGroup.findViewById(R.id.info_icon);
        mIconView.setOnClickListener(new EditItemInfo$2(this, labelEditText));
        if (bitmap != null && !bitmap.isRecycled()) {
            mIconView.setImageBitmap(bitmap);
        }
        labelEditText.setText(editItemInfo.title);
        DialogBuilder builder = new DialogBuilder(this.mLauncher, DialogThemeUtil.getThemedContext(mLauncher));
        builder.setTitle(R.string.quickmenu_edit_dialog_title);
        builder.setPositiveButton(R.string.confirm,
                new ConfirmListener(0, this, labelEditText));
        builder.setNegativeButton(R.string.cancel,
                new CancelListener(0, this));
        builder.setView(viewGroup);
        // Dismissal goes to DismissListener, and cancelable lets a back press close the dialog.
        DismissListener dismissListener = new DismissListener(0, this);
        DialogParams dialogParams = builder.params;
        dialogParams.onDismissListener = dismissListener;
        dialogParams.cancelable = true;
        mMaterialDialog = builder.create();
        // Taken after setText so it equals the title as displayed; applyChanges uses it to detect
        // a rename.
        mLastName = labelEditText.getText().toString();
        mMaterialDialog.show();
    }

    /**
     * Builds the seven-row icon source list. The order of labels and drawables must match each
     * other and the row cases in EditItemInfo$3.
     */
    public final void showSelectIconDialog() {
        final DialogBuilder builder = new DialogBuilder(this.mLauncher, DialogThemeUtil.getThemedContext(mLauncher));
        ArrayList list = new ArrayList(3);
        list.add(mLauncher.getString(R.string.crop_icon_as_circle));
        list.add(mLauncher.getString(R.string.fill_icon_as_circle));
        list.add(mLauncher.getString(R.string.icon_packages));
        list.add(mLauncher.getString(R.string.crop_picture_as_circle));
        list.add(mLauncher.getString(R.string.crop_picture_as_square));
        list.add(mLauncher.getString(R.string.crop_picture_no_crop));
        list.add(mLauncher.getString(R.string.reset_default));
        ArrayList drawables = new ArrayList();
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_crop_icon_as_circle));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_fill_icon_as_circle));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_icon_packages));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_crop_picture_as_circle));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_crop_picture_as_square));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_crop_picture_no_crop));
        drawables.add(mLauncher.getResources().getDrawable(R.drawable.edit_icon_reset_default));
        DialogParams dialogParams = builder.params;
        // The adapter uses the builder's context, so its rows inflate with the dialog's theme.
        EditItemInfo$SelectIconAdapter selectIconAdapter = new EditItemInfo$SelectIconAdapter(this, dialogParams.context, list, drawables);
        // Clearing both crop flags here lets the row listener's fall-through cases end in a known
        // state.
        isCropAsCircle = false;
        isNoCrop = false;
        builder.setTitle(R.string.select_other_launcher_icon);
        builder.setAdapter(selectIconAdapter, new EditItemInfo$3(this));
        dialogParams.cancelable = true;
        builder.show();
    }
}
