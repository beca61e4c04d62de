/*
 * A one-argument callback that chooses its action by index. Index 0 passes a Boolean to the
 * activity's icon-base toggle, and any other index passes a String as the new icon name. Both
 * paths return Unit.
 */
package unnamed;

import com.welrovan.editlib.EditInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditInfoCallback implements Function1 {
    public final int index;
    public final EditInfoActivity activity;

    public EditInfoCallback(int index, EditInfoActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = index;
        EditInfoActivity activity = this.activity;
        switch(i) {
            case 0:
                activity.toggleIconBase((Boolean) p0);
                return Unit.INSTANCE;
            // Every index other than 0 ends up here, so the argument must be a String or the cast
            // throws ClassCastException.
            default:
                activity.updateIconName((String) p0);
                return Unit.INSTANCE;
        }
    }
}
