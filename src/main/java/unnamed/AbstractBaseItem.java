/*
 * Abstract item base adding the item contract and a zero default flag.
 */
package unnamed;

public abstract class AbstractBaseItem extends BaseItem implements ItemContract {
    public static final int DEFAULT_FLAG;

    static {
        DEFAULT_FLAG = 0;
    }
}
