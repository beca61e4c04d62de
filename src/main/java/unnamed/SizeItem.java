package unnamed;

/** One size choice: its icon, its label and its value as stored ("0", "1", "2"). */
public final class SizeItem {
    public final int iconRes;
    public final String label;
    public final String value;

    public SizeItem(int iconRes, String label, String value) {
        this.iconRes = iconRes;
        this.label = label;
        this.value = value;
    }
}
