package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/** Finds the lifecycle a view lives in: the one set on its view tree, else its activity's. */
public final class ViewLifecycleUtils {
    private ViewLifecycleUtils() {
    }

    public static LifecycleOwner findLifecycleOwner(View view) {
        LifecycleOwner owner = ViewTreeLifecycleOwner.get(view);
        if (owner != null) return owner;
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof LifecycleOwner) return (LifecycleOwner) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
