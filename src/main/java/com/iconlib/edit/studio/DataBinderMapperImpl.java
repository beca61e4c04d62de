/*
 * Maps the icon studio's one data-bound layout to its binding class: a view from the shadow
 * settings sheet layout gets a ShadowBottomBinding, and that layout's tag resolves back to its
 * layout id.
 */
package com.iconlib.edit.studio;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.mi.launcher.cool.R;

import unnamed.ShadowBottomBinding;

/** The icon studio's binding mapper: its shadow settings sheet to {@link ShadowBottomBinding}. */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        if (layoutId == R.layout.lib_shadow_bottom_container) {
            return new ShadowBottomBinding(view);
        }
        // Any other layout id gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Only the exact tag matches; any other tag, null included, gives 0, because equals is
        // called on the literal.
        return "layout/lib_shadow_bottom_container_0".equals(tag) ? R.layout.lib_shadow_bottom_container : 0;
    }
}
