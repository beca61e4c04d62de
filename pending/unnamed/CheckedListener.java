/*
 * Pushes a compound button's new checked state into the ModelCollector's texture and then calls
 * RefreshUtils.refresh with the collector's context. A variant of 0 drives setEnabled, and every
 * other variant drives setFillColor.
 */
package unnamed;

import android.content.Context;
import android.widget.CompoundButton;

import com.iconlib.edit.studio.MainActivity;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final ModelCollector fragment;
    public final int variant;

    public CheckedListener(ModelCollector modelFragment, int var) {
        this.variant = var;
        this.fragment = modelFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (this.variant) {
            case 0:
                // Calling getClass() on the button throws NullPointerException for a null button,
                // before the texture is changed.
                button.getClass();
                this.fragment.getTexture().setEnabled(checked);
                int i = MainActivity.state;
                Context requireContext = this.fragment.requireContext();
                requireContext.getClass();
                RefreshUtils.refresh(requireContext);
                return;
            default:
                button.getClass();
                this.fragment.getTexture().setFillColor(checked);
                int i2 = MainActivity.state;
                Context requireContext2 = this.fragment.requireContext();
                requireContext2.getClass();
                RefreshUtils.refresh(requireContext2);
                return;
        }
    }
}
