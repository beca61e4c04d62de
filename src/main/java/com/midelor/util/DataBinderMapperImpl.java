/*
 * Maps data-binding layouts for this module: a tag string resolves to a layout id through
 * LayoutRegistry, and getDataBinder checks that a view whose layout requires a tag has one,
 * logging an error otherwise. Both getDataBinder overloads return null on every path.
 * collectDependencies lists the base adapters mapper as the only dependency.
 */
package com.midelor.util;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import unnamed.ErrorLogger;
import unnamed.LayoutRegistry;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created empty and never filled here, so get returns 0 for every layout id and the tag check
     * never passes its > 0 test.
     */
    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    @Override
    public final List collectDependencies() {
        ArrayList dependencies = new ArrayList(1);
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
        // An empty views array skips the tag check entirely.
        if (views.length != 0) {
            if (tagRequiredLayouts.get(layoutId) > 0 && views[0].getTag() == null) {
                ErrorLogger.log("view must have a tag");
                return null;
            }
        }
        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId = LayoutRegistry.layoutIds.get(tag);
        // Tags missing from the registry map to layout id 0.
        if (layoutId == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final ViewDataBinding getDataBinder(View view, int layoutId) {
        if (tagRequiredLayouts.get(layoutId) <= 0) {
            return null;
        }
        if (view.getTag() != null) {
            return null;
        }
        ErrorLogger.log("view must have a tag");
        return null;
    }
}
