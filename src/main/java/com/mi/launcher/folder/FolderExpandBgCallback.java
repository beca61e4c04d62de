/*
 * Turns the node list returned by a Request into FolderExpandBgBean items. Each bean is taken from
 * its node and given the node's name and preview URL, and the results are gathered into a new
 * list. Work is then posted to the parent view's thread along with the shared list, the new items,
 * the RecyclerView and the progress view. A full result and an upgrade differ only in which task
 * is posted. A failure or a string upgrade does nothing.
 */
package com.mi.launcher.folder;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BgResultPostTask;
import unnamed.DispatchRunnable6;

public final class FolderExpandBgCallback implements Request.Callback<FolderExpandBgBean> {
    final ViewGroup parent;
    final ArrayList<FolderExpandBgBean> list;
    final View progress;
    final RecyclerView rv;

    public FolderExpandBgCallback(View progress, ViewGroup parent, RecyclerView rv, ArrayList<FolderExpandBgBean> list) {
        this.parent = parent;
        this.list = list;
        this.progress = progress;
        this.rv = rv;
    }

    /**
     * Failures are ignored here, so neither the progress view nor the list is touched.
     */
    @Override
    public final void onFail(Throwable e) {
    }

    @Override
    public final void onResult(ArrayList<NodeBean<FolderExpandBgBean>> list) {
        // An empty node list still produces an empty localList, and the task is still posted.
        ArrayList<FolderExpandBgBean> localList = new ArrayList<>();
        Iterator<NodeBean<FolderExpandBgBean>> iterator = list.iterator();
        while (iterator.hasNext()) {
            NodeBean<FolderExpandBgBean> nodeBean = iterator.next();
            FolderExpandBgBean bgBean = nodeBean.getResources();
            bgBean.setName(nodeBean.getName());
            bgBean.setPreviewUrl(nodeBean.getPreview());
            localList.add(bgBean);
        }
        // View.post runs the task on the view's UI thread, so this callback may be called from any
        // thread.
        parent.post(new BgResultPostTask(0, this.list, localList, progress, rv));
    }

    @Override
    public final void onUpgrade(ArrayList<NodeBean<FolderExpandBgBean>> list) {
        ArrayList<FolderExpandBgBean> localList = new ArrayList<>();
        Iterator<NodeBean<FolderExpandBgBean>> iterator = list.iterator();
        while (iterator.hasNext()) {
            NodeBean<FolderExpandBgBean> nodeBean = iterator.next();
            FolderExpandBgBean bgBean = nodeBean.getResources();
            bgBean.setName(nodeBean.getName());
            bgBean.setPreviewUrl(nodeBean.getPreview());
            localList.add(bgBean);
        }
        // This converts exactly as onResult does but hands the lists to a different task, with the
        // arguments in a different order.
        parent.post(new DispatchRunnable6(this.list, localList, rv, progress, 0));
    }

    @Override
    public final void onUpgrade(String str) {
    }
}
