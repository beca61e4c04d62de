package unnamed;

/** Told the icon count chosen in the editor. */
public interface IconCountSetListener extends IconCountListener {
    void onIconCountSet(int count);
}
