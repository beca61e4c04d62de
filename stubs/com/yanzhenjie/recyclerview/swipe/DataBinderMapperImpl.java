// Stands in for com.yanzhenjie.recyclerview.swipe.DataBinderMapperImpl of the SwipeRecyclerView
// library, which no public registry (Maven Central) serves.
package com.yanzhenjie.recyclerview.swipe;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/** The library has no data-binding layouts, so it binds none. */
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
