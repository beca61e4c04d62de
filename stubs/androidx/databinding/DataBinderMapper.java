// Stands in for androidx.databinding.DataBinderMapper of the data binding runtime AAR, which no
// public registry (Maven Central) serves.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/** Maps a layout id and its inflated views to the binding generated for that layout. */
public abstract class DataBinderMapper {

    /** The binding for a layout whose root is view, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(View view, int layoutId);

    /** The binding for a layout with several root views (a merge layout), or null. */
    public ViewDataBinding getDataBinder(int layoutId, View[] views) {
        return null;
    }

    /** The layout id for a root tag such as "layout/name_0", or 0. */
    public abstract int getLayoutId(String tag);

    /** The mappers of the modules this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
