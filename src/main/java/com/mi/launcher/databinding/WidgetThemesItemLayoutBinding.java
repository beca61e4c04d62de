/*
 * Abstract binding for a widget theme list item that keeps its two image views as fields. Its
 * static inflate builds a detached item view through DataBindingUtil and returns the matching
 * binding.
 */
package com.mi.launcher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

public abstract class WidgetThemesItemLayoutBinding extends ViewDataBinding {
    // views
    public final ImageView iv;
    public final ImageView selected;

    public WidgetThemesItemLayoutBinding(DataBindingComponent _bindingComponent, View _root
        , ImageView iv
        , ImageView selected
    ) {
        super(_root, 0, _bindingComponent);
        this.iv = iv;
        this.selected = selected;
    }

    public static WidgetThemesItemLayoutBinding inflate(LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.mapper;
        // Inflates with a null parent and attach set to false, so the returned view is not added
        // to any container and gets no layout params from a parent. The cast holds only if
        // DataBindingUtil maps this layout to a subclass of this type.
        return (WidgetThemesItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.widget_themes_item_layout, null, false);
    }
}
