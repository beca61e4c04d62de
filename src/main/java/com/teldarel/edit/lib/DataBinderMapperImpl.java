/*
 * Maps the icon editor's two layouts to their bindings: getLayoutId turns a view's layout tag into
 * a layout id, and getDataBinder builds the matching binding for a view with that id.
 */
package com.teldarel.edit.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

import unnamed.IconEditBinding;
import unnamed.ShapeItemBinding;

/**
 * The icon editor's binding mapper: its screen layout to {@link IconEditBinding}, its shape cell
 * to {@link ShapeItemBinding}.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.icon_edit_main_layout) {
            return new IconEditBinding(view);
        }
        if (layoutId == R.layout.icon_edit_shape_item) {
            return new ShapeItemBinding(view);
        }
        // Any other layout id has no binding here.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/icon_edit_main_layout_0".equals(tag)) {
            return R.layout.icon_edit_main_layout;
        }
        // Any other tag, null included, gives 0.
        return "layout/icon_edit_shape_item_0".equals(tag) ? R.layout.icon_edit_shape_item : 0;
    }
}
