package unnamed;

/**
 * Base of the dialog fragments that hear their dialog's cancel (BaseDialogFragment2); keeps the owner it is given.
 */
public abstract class CancelHandlerBase {
    public final Object owner;
    
    protected CancelHandlerBase(Object owner) {
        this.owner = owner;
    }
}
