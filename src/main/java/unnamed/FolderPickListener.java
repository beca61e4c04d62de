package unnamed;

/** Starts picking a picture for an icon; the result comes back to the launcher. */
public interface FolderPickListener {
    void onPick(PickRequest request, Object options);
}
