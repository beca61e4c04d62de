package unnamed;

/** Binds a view to its holder, the target. */
public class ViewBinder {
    public final Object target;

    public ViewBinder(Object target) {
        this.target = target;
    }
}
