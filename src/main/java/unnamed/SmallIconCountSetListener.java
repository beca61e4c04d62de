package unnamed;

/** Told the icon count chosen in the editor. */
public interface SmallIconCountSetListener {
    void onIconCountSet(int count);
}
