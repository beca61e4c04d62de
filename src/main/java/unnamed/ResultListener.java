package unnamed;

/** Given the result of a load (an animation composition, for one). */
public interface ResultListener {
    void onResult(Object result);
}
