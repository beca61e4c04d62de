package unnamed;

/** A font family declared in resources: its fonts. */
public final class FontFamilyEntry {
    public final FontEntry[] entries;

    public FontFamilyEntry(FontEntry[] entries) {
        this.entries = entries;
    }
}
