package unnamed;

/** Told the key of the lamination chosen ("lamination_none" or an image key). */
public interface Listener2 {
    void onLaminationSet(String key);
}
