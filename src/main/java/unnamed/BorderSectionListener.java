package unnamed;

/** Told the key of the border chosen ("border_none" or an image key). */
public interface BorderSectionListener {
    void onBorderSet(String key);
}
