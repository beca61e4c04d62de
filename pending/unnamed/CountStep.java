/*
 * Replays a stored move count: execute reads int parameter 0 and calls applier.moveUp() that many
 * times, and intParamName labels that slot "count".
 */
package unnamed;

public final class CountStep extends ChangeOperation {
    public static final CountStep INSTANCE = new CountStep(1, 0, 2);

    public CountStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(OperationArgs args, DispatchAction applier, SlotWriter writer, RememberTracker tracker) {
        int count = args.getInt(0);
        // A count of zero or less makes no calls.
        for (int i = 0; i < count; i++) {
            applier.moveUp();
        }
    }

    @Override
    public final String intParamName(int i) {
        return i == 0 ? "count" : super.intParamName(i);
    }
}
