package unnamed;

/** One font of a font family: its weight (400 regular, 700 bold) and whether it is italic. */
public final class FontEntry {
    public final int weight;
    public final boolean italic;

    public FontEntry(int weight, boolean italic) {
        this.weight = weight;
        this.italic = italic;
    }
}
