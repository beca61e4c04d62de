/*
 * RecyclerView holder wrapping a generated item binding; the binding's root becomes the holder's
 * item view and the binding stays reachable to fill each item.
 */
package com.mi.launcher;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;

public final class Folder$FolderShapeHolder extends RecyclerView.ViewHolder {

    public final WidgetThemesItemLayoutBinding itemBinding;

    public Folder$FolderShapeHolder(WidgetThemesItemLayoutBinding widgetsThemesItemLayoutBinding) {
        super(widgetsThemesItemLayoutBinding.getRoot());
        itemBinding = widgetsThemesItemLayoutBinding;
    }
}
