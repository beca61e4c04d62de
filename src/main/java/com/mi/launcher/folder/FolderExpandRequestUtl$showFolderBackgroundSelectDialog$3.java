package com.mi.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Takes the expanded folder backgrounds loaded from the resource server: each node's bean gets
 * the node's name and preview, and on the main thread (posted on parent) they replace the list,
 * the progress hides and the list shows them. A failed load only hides the progress.
 */
public final class FolderExpandRequestUtl$showFolderBackgroundSelectDialog$3 implements Request.Callback<FolderExpandBgBean> {
    final View progress;
    final ViewGroup parent;
    final RecyclerView rv;
    final ArrayList<FolderExpandBgBean> list;

    public FolderExpandRequestUtl$showFolderBackgroundSelectDialog$3(View progress, ViewGroup parent, RecyclerView rv, ArrayList<FolderExpandBgBean> list) {
        this.progress = progress;
        this.parent = parent;
        this.rv = rv;
        this.list = list;
    }

    @Override
    public void onResult(ArrayList<NodeBean<FolderExpandBgBean>> nodes) {
        show(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<FolderExpandBgBean>> nodes) {
        show(nodes);
    }

    @Override
    public void onUpgrade(String str) {
    }

    @Override
    public void onFail(Throwable e) {
        parent.post(() -> progress.setVisibility(View.GONE));
    }

    private void show(ArrayList<NodeBean<FolderExpandBgBean>> nodes) {
        ArrayList<FolderExpandBgBean> beans = new ArrayList<>();
        for (NodeBean<FolderExpandBgBean> node : nodes) {
            FolderExpandBgBean bean = node.getResources();
            bean.setName(node.getName());
            bean.setPreviewUrl(node.getPreview());
            beans.add(bean);
        }
        parent.post(() -> {
            list.clear();
            list.addAll(beans);
            progress.setVisibility(View.GONE);
            if (rv.getAdapter() != null) {
                rv.getAdapter().notifyDataSetChanged();
            }
        });
    }
}
