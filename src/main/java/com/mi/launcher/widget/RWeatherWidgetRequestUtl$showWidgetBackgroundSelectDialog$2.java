package com.mi.launcher.widget;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.request.Request;
import com.mi.launcher.Launcher;
import com.mi.launcher.compat.UserManagerCompat;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;

import unnamed.BgSelectDialog;
import unnamed.WeatherWidgetHostView;

/**
 * Lists the weather widget's backgrounds (120x60 dp previews); the one named like the widget's
 * current background is ticked. A tap keeps the choice as the widget's theme, redraws the widget
 * and closes the dialog. The weather clock's list (VivoWeatherWidgetRequestUtl...$2) is this one
 * with other previews and another tap.
 */
public class RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2 extends RecyclerView.Adapter<RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2.Holder> {
    final Launcher launcher;
    final ArrayList<WidgetBgBean> list;
    final WidgetBgBean oldBean;
    final WeatherWidgetHostView widgetView;
    final BgSelectDialog dialog;
    /** The previews' size in dp. */
    private final float widthDp, heightDp;

    public RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2(Launcher launcher, ArrayList<WidgetBgBean> list, WidgetBgBean oldBean, WeatherWidgetHostView widgetView, BgSelectDialog dialog) {
        this(launcher, list, oldBean, widgetView, dialog, 120f, 60f);
    }

    RWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2(Launcher launcher, ArrayList<WidgetBgBean> list, WidgetBgBean oldBean, WeatherWidgetHostView widgetView, BgSelectDialog dialog, float widthDp, float heightDp) {
        this.launcher = launcher;
        this.list = list;
        this.oldBean = oldBean;
        this.widgetView = widgetView;
        this.dialog = dialog;
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    /** The tapped background becomes the widget's theme. */
    View.OnClickListener onPick(WidgetBgBean bean) {
        return v -> {
            UserManagerCompat.setWeatherWidgetTheme(launcher, widgetView.widgetId, new Gson().toJson(bean));
            widgetView.updateView();
            dialog.dismiss();
        };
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
        float density = Resources.getSystem().getDisplayMetrics().density;
        holder.binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((int) (widthDp * density), (int) (heightDp * density)));
        WidgetBgBean bean = list.get(position);
        holder.binding.iv.setImageBitmap(Request.Companion.loadPreview(launcher, bean.getPreview_name(), bean.getPreviewUrl()));
        holder.binding.selected.setVisibility(oldBean != null && oldBean.getName().equals(bean.getName()) ? View.VISIBLE : View.GONE);
        holder.binding.iv.setOnClickListener(onPick(bean));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
