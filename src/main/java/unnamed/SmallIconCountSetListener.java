package unnamed;

/** Told the icon count chosen in the editor. */
public interface SmallIconCountSetListener extends IconCountListener {
    void onIconCountSet(int count);
}
