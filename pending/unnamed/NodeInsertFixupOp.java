/*
 * Singleton operation that finishes an out-of-line node insertion: it replays a fixup list's
 * recorded operations into a separate slot table, then inserts that table's content at the anchor
 * into the target writer. Arguments are read by object index: 0 is the anchor, 1 the source table
 * and 2 the fixup list, the same mapping objectParamName reports.
 */
package unnamed;

public final class NodeInsertFixupOp extends Operation {
    public static final NodeInsertFixupOp INSTANCE;

    static {
        INSTANCE = new NodeInsertFixupOp(0, 3, 1);
    }

    @Override
    public final void execute(OperationArgs args, Applier applier, SlotWriter writer, RememberManager rememberManager) {
        SlotTable from = (SlotTable)args.getObject(1);
        Anchor anchor = (Anchor)args.getObject(0);
        FixupList fixups = (FixupList)args.getObject(2);
        SlotWriter fromWriter = from.openWriter();
        try {
            if(!fixups.pendingOperations.isEmpty()) {
                ErrorUtils.runtimeError("FixupList has pending fixup operations that were not realized. Were there mismatched insertNode() and endNodeInsert() calls?");
                throw null;
            }
            // Runs on a writer of the source table, not the target; that writer is closed with
            // false if anything throws and with true otherwise.
            fixups.operations.executeAndFlush(applier, fromWriter, rememberManager);
        }
        catch(Throwable throwable) {
            fromWriter.close(false);
            throw throwable;
        }
        fromWriter.close(true);
        // The insert into the target starts only after the source writer is closed.
        writer.beginInsert();
        writer.insertFrom(from, from.anchorIndex(anchor));
        writer.endInsert();
    }

    @Override
    public final String objectParamName(int index) {
        if(index == 0) {
            return "anchor";
        }
        if(index == 1) {
            return "from";
        }
        if(index == 2) {
            return "fixups";
        }
        return super.objectParamName(index);
    }

    public NodeInsertFixupOp(int intCount, int objectCount, int id) {
        super(intCount, objectCount, id);
    }
}
