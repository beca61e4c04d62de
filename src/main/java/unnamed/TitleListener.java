package unnamed;

/** Told the widget title as the user types it in the title editor. */
public interface TitleListener {
    void onTitleChanged(String title);
}
