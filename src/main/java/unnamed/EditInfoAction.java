/*
 * Wraps an EditInfoActivity callback as a Kotlin no-argument function: action 0 runs onCancel, and
 * any other value runs onConfirm(false); both return Unit.
 */
package unnamed;

import com.welrovan.editlib.EditInfoActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EditInfoAction implements Function0 {
    public final int action;
    public final EditInfoActivity activity;

    public EditInfoAction(int i, EditInfoActivity editInfoActivity) {
        this.action = i;
        this.activity = editInfoActivity;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                this.activity.onCancel();
                return Unit.INSTANCE;
            // Every action other than 0, negatives included, lands here.
            default:
                this.activity.onConfirm(false);
                return Unit.INSTANCE;
        }
    }
}
