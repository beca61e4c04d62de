/*
 * Draws the full-screen backdrop behind an open folder: a help-text container plus an image that
 * shows a snapshot of a folder icon. onFinishInflate must run before any other method, because it
 * looks up the three child views the others use. The container's height is set first, and
 * updateFolderIconPreview then uses that height to place the preview so that the preview's bottom
 * lines up with the container's bottom. showHelpForEdit only fades the container. It never touches
 * the preview.
 */
package com.mi.launcher.folder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mi.launcher.Folder;
import com.mi.launcher.FolderIcon;
import com.mi.launcher.cool.R;

public class FolderBgView extends FrameLayout {
    private LinearLayout mHelpContainer;
    private ImageView mFolderIconPreview;
    private TextView mHelpText;

    public FolderBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FolderBgView(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        mHelpContainer = (LinearLayout) findViewById(R.id.folder_bg_help_container);
        mHelpText = (TextView) findViewById(R.id.folder_bg_help_text);
        mFolderIconPreview = (ImageView) findViewById(R.id.folder_icon_preview);
        // The preview starts out visible only in this style. In any other style it keeps the
        // visibility set in the layout until updateFolderIconPreview changes it.
        if (Folder.S_SAMSUNG_STYLE) mFolderIconPreview.setVisibility(View.VISIBLE);
    }

    public void setHelpTextColor(boolean currPageIsDarkText) {
    }

    public final void setHelpTextContainerHeightAndGravity(int helpTextContainerHeight) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mHelpContainer.getLayoutParams();
        if (lp != null && helpTextContainerHeight >= 0) {
            // The measured text height is taken off the requested height. For example, a request
            // of 400 with a 50 px text gives a container 350 tall. A negative request leaves the
            // height as it was, and the gravity below is set in every case.
            lp.height = helpTextContainerHeight - mHelpText.getMeasuredHeight();
        }
        mHelpContainer.setGravity(Gravity.BOTTOM);
    }

    public final void showHelpForEdit(int animationDuration, boolean flag, boolean animated) {
        // A zero or negative duration falls back to 300 ms.
        int durationForEdit = animationDuration > 0 ? animationDuration : 300;
        float alpha = flag ? 1f : 0f;
        // Without animation the alpha is applied at once. This is how callers hide the help before
        // the view is shown.
        if (!animated) {
            mHelpContainer.setAlpha(alpha);
        } else {
            mHelpContainer.animate()
                    .alpha(alpha)
                    .setDuration(durationForEdit)
                    .start();
        }
    }

    public final void updateFolderIconPreview(FolderIcon folderIcon, boolean visible) {
        mFolderIconPreview.setVisibility(visible ? View.VISIBLE : View.GONE);
        // Visibility is applied first in every case. The bitmap is redrawn only when an icon is
        // given and its folder is not expanded, or when it has no folder info.
        if (folderIcon != null && (folderIcon.getFolderInfo() == null || !folderIcon.getFolderInfo().expandFolder)) {
            MarginLayoutParams mp = (MarginLayoutParams) mFolderIconPreview.getLayoutParams();
            mp.width = folderIcon.getMeasuredWidth();
            // The preview is the icon's preview background plus the label's top padding plus 20
            // px. For example, 150 + 8 + 20 gives a height of 178.
            mp.height = folderIcon.mPreviewBackground.getMeasuredHeight()
                    + folderIcon.mFolderName.getPaddingTop()
                    + 20;
            // This places the preview's bottom edge at the container's bottom edge. For example, a
            // container 350 tall and a preview 178 tall give a top margin of 172.
            mp.topMargin = mHelpContainer.getLayoutParams().height - mp.height;
            // reuse the current bitmap only when it already has the wanted size
            Drawable drawable = mFolderIconPreview.getDrawable();
            Bitmap bm = null;
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bd = (BitmapDrawable) drawable;
                bm = bd.getBitmap();
                // The old bitmap is kept only on an exact width and height match. Any other size
                // leaves bm null, so a new ARGB_8888 bitmap is made.
                bm = bm.getWidth() == mp.width && bm.getHeight() == mp.height ? bm : null;
            }
            if (bm == null) {
                bm = Bitmap.createBitmap(mp.width, mp.height, Bitmap.Config.ARGB_8888);
            }
            Canvas c = new Canvas(bm);
            // CLEAR resets every pixel to transparent, so a reused bitmap does not keep the old
            // icon beneath the new one.
            c.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            boolean isText = folderIcon.getTextVisible();
            // The label is hidden during the draw so that only the icon graphic is captured.
            // Afterwards the label is put back to its previous state.
            folderIcon.setTextVisible(false);
            folderIcon.draw(c);
            folderIcon.setTextVisible(isText);
            mFolderIconPreview.setImageBitmap(bm);
        }
    }
}
