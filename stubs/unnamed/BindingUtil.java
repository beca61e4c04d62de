// Stands in for androidx.databinding.DataBindingUtil of the data binding runtime AAR, which no
// public registry (Maven Central) serves; the app's code calls it under this renamed name.
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

/** DataBindingUtil under another name; the work is in androidx.databinding.DataBindingUtil. */
public final class BindingUtil {

    public static final DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.mapper;

    private BindingUtil() {
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent);
    }
}
