/*
 * Maps the icon mask cell's layout id and layout tag to its binding, and maps anything else to
 * null or 0.
 */
package com.extra.iconshape;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

import unnamed.IconMaskItemBinding;

/** The icon shape module's binding mapper: its icon mask cell to {@link IconMaskItemBinding}. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // Any other layout id gets no binding from this module.
        if (layoutId == R.layout.icon_mask_layout_item) {
            return new IconMaskItemBinding(view);
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the icon mask cell's tag is known; any other tag gives 0, meaning no layout.
        return "layout/icon_mask_layout_item_0".equals(tag) ? R.layout.icon_mask_layout_item : 0;
    }
}
