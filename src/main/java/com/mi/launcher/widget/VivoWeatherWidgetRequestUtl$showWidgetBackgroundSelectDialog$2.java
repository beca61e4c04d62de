package com.mi.launcher.widget;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.request.Request;
import com.mi.launcher.Launcher;
import com.mi.launcher.databinding.WidgetThemesItemLayoutBinding;

import java.util.ArrayList;

import unnamed.BgSelectDialog;
import unnamed.WeatherWidgetThemeListener;

/**
 * Lists the weather clock widget's backgrounds (60x120 dp previews); the one named like the
 * widget's current background is ticked, and a tap applies it (WeatherWidgetThemeListener).
 */
public final class VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2 extends RecyclerView.Adapter<VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2.Holder> {
    final Launcher launcher;
    final ArrayList<WidgetBgBean> list;
    final WidgetBgBean oldBean;
    final VivoWeatherClockView widgetView;
    final BgSelectDialog dialog;

    public VivoWeatherWidgetRequestUtl$showWidgetBackgroundSelectDialog$2(Launcher launcher, ArrayList<WidgetBgBean> list, WidgetBgBean oldBean, VivoWeatherClockView widgetView, BgSelectDialog dialog) {
        this.launcher = launcher;
        this.list = list;
        this.oldBean = oldBean;
        this.widgetView = widgetView;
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
        float density = Resources.getSystem().getDisplayMetrics().density;
        holder.binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams((int) (60f * density), (int) (120f * density)));
        WidgetBgBean bean = list.get(position);
        holder.binding.iv.setImageBitmap(Request.Companion.loadPreview(launcher, bean.getPreview_name(), bean.getPreviewUrl()));
        holder.binding.selected.setVisibility(oldBean != null && oldBean.getName().equals(bean.getName()) ? View.VISIBLE : View.GONE);
        holder.binding.iv.setOnClickListener(new WeatherWidgetThemeListener(launcher, widgetView, bean, dialog));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
