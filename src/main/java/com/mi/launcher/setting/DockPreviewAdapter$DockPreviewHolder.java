/*
 * Caches the three views of one dock preview cell (the frame, an image icon and a text view whose
 * top drawable is the icon) when dock_preview_item is inflated. DockPreviewAdapter reads them
 * through the static getters and uses either the image or the text view, depending on whether the
 * slot is a folder.
 */
package com.mi.launcher.setting;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

final class DockPreviewAdapter$DockPreviewHolder extends RecyclerView.ViewHolder {
    private final FrameLayout mPreviewContent;
    private final ImageView mPreviewIcon;
    private final TextView mPreviewTextIcon;

    public DockPreviewAdapter$DockPreviewHolder(View view) {
        super(view);
        mPreviewTextIcon = (TextView) view.findViewById(R.id.dock_preview_text_icon);
        mPreviewIcon = (ImageView) view.findViewById(R.id.dock_preview_icon);
        mPreviewContent = (FrameLayout) view.findViewById(R.id.dock_preview_item_content);
    }

    public static FrameLayout getPreviewContent(DockPreviewAdapter$DockPreviewHolder dockPreviewHolder) {
        return dockPreviewHolder.mPreviewContent;
    }

    public static ImageView getPreviewIcon(DockPreviewAdapter$DockPreviewHolder dockPreviewHolder) {
        return dockPreviewHolder.mPreviewIcon;
    }

    public static TextView getPreviewTextIcon(DockPreviewAdapter$DockPreviewHolder dockPreviewHolder) {
        return dockPreviewHolder.mPreviewTextIcon;
    }
}
