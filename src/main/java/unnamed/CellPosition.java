package unnamed;

/** Where a slot of a shape template sits, in pixels from the template's centre. */
public final class CellPosition {
    public final int x;
    public final int y;

    public CellPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
