/*
 * Writes a compound button's checked value into the owner's checkedStates array at a fixed index;
 * the index must lie within that array's bounds.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    public final ViewHolderOwner owner;
    public final int index;

    public CheckedStateListener(ViewHolderOwner itemSource, int index) {
        this.owner = itemSource;
        this.index = index;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        this.owner.checkedStates[this.index] = checked;
    }
}
