package com.da.config;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * The ad configuration module's binding mapper, which the app's mapper lists among its dependencies. No layout
 * of the module is bound through it (its bindings are made directly), so it binds none and knows no
 * tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }
}
