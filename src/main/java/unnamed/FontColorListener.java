package unnamed;

/** Told the index (in FontColorSectionView.colors) of the font colour chosen. */
public interface FontColorListener {
    void onFontColorSet(int index);
}
