/*
 * Abstract data binding base for a panel with four seekbar containers and one enable switch. The
 * constructor stores the views it is given and passes the root view and binding component to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.iconlib.edit.studio.views.SeekbarContainerView;

public abstract class SeekbarPanelBinding extends ViewDataBinding {

    public static final int NO_DIRTY_FLAGS = 0x0;

    public final SeekbarContainerView seekbarFirst;

    public final SwitchMaterial switchEnabled;

    public final SeekbarContainerView seekbarSecond;

    public final SeekbarContainerView seekbarThird;

    public final SeekbarContainerView seekbarFourth;

    public SeekbarPanelBinding(DataBindingComponent bindingComponent, View view, SeekbarContainerView seekbarFirst,
                                  SwitchMaterial switchEnabled,
                                  SeekbarContainerView seekbarSecond,
                                  SeekbarContainerView seekbarThird,
                                  SeekbarContainerView seekbarFourth) {
        // A local field count of 0 means no observable fields are tracked by this binding.
        super(view, 0, bindingComponent);
        // The views come from the caller, typically a generated subclass, and are kept as given,
        // without any lookup.
        this.seekbarFirst = seekbarFirst;
        this.switchEnabled = switchEnabled;
        this.seekbarSecond = seekbarSecond;
        this.seekbarThird = seekbarThird;
        this.seekbarFourth = seekbarFourth;
    }
}
