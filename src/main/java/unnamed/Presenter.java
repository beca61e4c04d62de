package unnamed;

/**
 * Presents a session: its parameters and the owner it works for.
 */
public abstract class Presenter {
    public abstract Parameters getConfig();
    
    public abstract Owner getDelegate();
}
