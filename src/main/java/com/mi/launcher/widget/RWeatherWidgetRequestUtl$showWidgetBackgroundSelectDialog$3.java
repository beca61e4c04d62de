package com.mi.launcher.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;

/**
 * Takes a weather widget's backgrounds loaded from the resource server: each node's bean gets the
 * node's name and preview, and on the main thread (posted on parent) they replace the list, the
 * progress hides and the list shows them. A newer list is taken only when its size differs; a
 * failed load only hides the progress.
 */
public class RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$3 implements Request.Callback<WidgetBgBean> {
    final View progress;
    final ViewGroup parent;
    final RecyclerView rv;
    final ArrayList<WidgetBgBean> list;

    public RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$3(View progress, ViewGroup parent, RecyclerView rv, ArrayList<WidgetBgBean> list) {
        this.progress = progress;
        this.parent = parent;
        this.rv = rv;
        this.list = list;
    }

    @Override
    public void onResult(ArrayList<NodeBean<WidgetBgBean>> nodes) {
        show(nodes);
    }

    @Override
    public void onUpgrade(ArrayList<NodeBean<WidgetBgBean>> nodes) {
        if (list.size() != nodes.size()) {
            show(nodes);
        }
    }

    @Override
    public void onUpgrade(String str) {
    }

    @Override
    public void onFail(Throwable e) {
        parent.post(() -> progress.setVisibility(View.GONE));
    }

    private void show(ArrayList<NodeBean<WidgetBgBean>> nodes) {
        ArrayList<WidgetBgBean> beans = new ArrayList<>();
        for (NodeBean<WidgetBgBean> node : nodes) {
            WidgetBgBean bean = node.getResources();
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
