package unnamed;

/** Holds the animator in use (an AnimatorRef). */
public class AnimatorHolder {
    public Object current;

    public AnimatorHolder(Object current) {
        this.current = current;
    }
}
