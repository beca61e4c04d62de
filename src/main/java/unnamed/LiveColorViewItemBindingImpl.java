package unnamed;

import android.view.View;

import com.lib.liveeffect.views.ColorView;

/** The binding of live_color_view_item, whose root is the colour chip itself. */
public final class LiveColorViewItemBindingImpl extends LiveColorViewItemBinding {
    public LiveColorViewItemBindingImpl(View root) {
        super(root, (ColorView) root);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
