package unnamed;

/** Told the icon count chosen in the editor. */
public interface IconCountSetListener {
    void onIconCountSet(int count);
}
