package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lib.liveeffect.views.ColorView;

/** The binding of a live effect colour row (live_color_view_item): its colour chip. */
public abstract class LiveColorViewItemBinding extends ViewDataBinding {
    public final ColorView colorView;

    protected LiveColorViewItemBinding(View root, ColorView colorView) {
        super(root, 0, null);
        this.colorView = colorView;
    }
}
