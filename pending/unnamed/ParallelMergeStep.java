/*
 * Ignores its arguments and applier: execute only removes the writer's current group through
 * ComposerOps and passes the remember tracker along.
 */
package unnamed;

public final class ParallelMergeStep extends ChangeOperation {
    public static final ParallelMergeStep INSTANCE = new ParallelMergeStep(0, 0, 3);

    public ParallelMergeStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(OperationArgs args, DispatchAction applier, SlotWriter writer, RememberTracker tracker) {
        ComposerOps.removeCurrentGroup(writer, tracker);
    }
}
