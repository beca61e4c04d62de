/*
 * Fills a RecyclerView inside a BgSelectDialog with one cell per FolderExpandBgBean. Each cell is
 * inflated from a view binding and sized by the expand style of the icon's expand layout. The cell
 * then gets the matching preview image and a click listener that carries the icon, the bean and
 * the dialog. The list is the same object that FolderExpandBgItemDecoration reads, and the item
 * count follows that list.
 */
package com.mi.launcher.folder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.mi.launcher.Folder$FolderShapeHolder;
import com.mi.launcher.FolderExpandLayout;
import com.mi.launcher.FolderIcon;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BgItemClickListener;
import unnamed.BgSelectDialog;

public final class FolderExpandBgAdapter extends RecyclerView.Adapter {
    final Context context;
    final FolderIcon folderIcon;
    final ArrayList<FolderExpandBgBean> list;
    final BgSelectDialog dialog;

    public FolderExpandBgAdapter(Context context, FolderIcon folderIcon, ArrayList<FolderExpandBgBean> list, BgSelectDialog dialog) {
        this.context = context;
        this.folderIcon = folderIcon;
        this.list = list;
        this.dialog = dialog;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        WidgetThemesItemLayoutBinding b = WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(context));
        return new Folder$FolderShapeHolder(b);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FolderExpandLayout folder = folderIcon.getExpandLayout();
        WidgetThemesItemLayoutBinding binding = ((Folder$FolderShapeHolder) holder).itemBinding;

        // Style 0 gives 120×120 dp cells. Any other style, or no expand layout, gives 120×60 dp
        // cells. At a density of 2.0 these are 240×240 and 240×120 px. The density comes from the
        // system resources, not from this context.
        if (folder != null && folder.expandStyle == 0) {
            Resources resources = Resources.getSystem();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (120f * resources.getDisplayMetrics().density), (int) (120f * resources.getDisplayMetrics().density));
            binding.getRoot().setLayoutParams(lp);
        } else {
            Resources resources = Resources.getSystem();
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) (120f * resources.getDisplayMetrics().density), (int) (60f * resources.getDisplayMetrics().density));
            binding.getRoot().setLayoutParams(lp);
        }

        FolderExpandBgBean item = list.get(position);
        FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
        // The same style test chooses the image. Style 0 uses preview2, any other style uses
        // preview1, and the bean's preview URL is passed along in both cases.
        if (expandLayout != null && expandLayout.expandStyle == 0) {
            HashMap map = Request.requestMap;
            Request.Companion.loadImage(context, binding.iv, item.getPreview2(), item.getPreviewUrl(), 0, null);
        } else {
            HashMap map = Request.requestMap;
            Request.Companion.loadImage(context, binding.iv, item.getPreview1(), item.getPreviewUrl(), 0, null);
        }

        // A new listener is attached on every bind, so a recycled holder always acts on the item
        // now at its position.
        binding.iv.setOnClickListener(new BgItemClickListener(context, folderIcon, item, dialog));
    }

    @Override
    public final int getItemCount() {
        return list.size();
    }
}
