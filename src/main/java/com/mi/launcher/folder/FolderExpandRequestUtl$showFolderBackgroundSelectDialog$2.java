package com.mi.launcher.folder;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.request.Request;
import com.mi.launcher.FolderExpandLayout;
import com.mi.launcher.FolderIcon;
import com.mi.launcher.Launcher;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;

import unnamed.BgSelectDialog;
import unnamed.PreferenceStore;

/**
 * Lists the background choices of an expanded folder (the list the load callback fills). A cell
 * shows the choice's preview for the folder's style; a tap keeps the choice for this folder
 * (folder_expand_pref, folder_bg_ID, read back by FolderExpandLayout), shows it and closes the
 * dialog.
 */
public final class FolderExpandRequestUtl$showFolderBackgroundSelectDialog$2 extends RecyclerView.Adapter<FolderExpandRequestUtl$showFolderBackgroundSelectDialog$2.Holder> {
    final Launcher launcher;
    final FolderIcon folderIcon;
    final ArrayList<FolderExpandBgBean> list;
    final BgSelectDialog dialog;

    public FolderExpandRequestUtl$showFolderBackgroundSelectDialog$2(Launcher launcher, FolderIcon folderIcon, ArrayList<FolderExpandBgBean> list, BgSelectDialog dialog) {
        this.launcher = launcher;
        this.folderIcon = folderIcon;
        this.list = list;
        this.dialog = dialog;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final WidgetThemesItemLayoutBinding binding;

        Holder(WidgetThemesItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(WidgetThemesItemLayoutBinding.inflate(LayoutInflater.from(launcher)));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FolderExpandLayout expandLayout = folderIcon.getExpandLayout();
        boolean square = expandLayout != null && expandLayout.expandStyle == 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Style 0 (3x3) previews are 120x120 dp, the other style's 120x60 dp.
        holder.binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((int) (120f * density), (int) ((square ? 120f : 60f) * density)));
        FolderExpandBgBean item = list.get(position);
        holder.binding.iv.setImageBitmap(Request.Companion.loadPreview(launcher, square ? item.getPreview2() : item.getPreview1(), item.getPreviewUrl()));
        holder.binding.selected.setVisibility(View.GONE);
        holder.binding.iv.setOnClickListener(v -> {
            PreferenceStore.getInstance(launcher).putString("folder_expand_pref", "folder_bg_" + folderIcon.getFolderInfo().id, new Gson().toJson(item));
            FolderExpandLayout layout = folderIcon.getExpandLayout();
            if (layout != null) {
                layout.setFolderBg(item);
            }
            dialog.dismiss();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
