package unnamed;

/** Told the transparency (0 to 100) chosen in the editor. */
public interface TransparencySetListener {
    void onTransparencySet(int transparency);
}
