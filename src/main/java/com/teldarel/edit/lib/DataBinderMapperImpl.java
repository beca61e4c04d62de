package com.teldarel.edit.lib;

import android.view.View;

import com.mi.launcher.cool.R;

import unnamed.DataBinderMapper;
import unnamed.IconEditBinding;
import unnamed.ViewBinding;

/** The icon editor's binding mapper: its screen layout to {@link IconEditBinding}. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.icon_edit_main_layout) {
            return new IconEditBinding(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/icon_edit_main_layout_0".equals(tag) ? R.layout.icon_edit_main_layout : 0;
    }
}
