package unnamed;

/**
 * One size choice: its icon (resId), its label and its value as stored ("0", "1", "2"; key names
 * the same value where a mask picture is looked up by it).
 */
public final class SizeItem {
    public final int iconRes;
    public final int resId;
    public final String label;
    public final String value;
    public final String key;

    public SizeItem(int iconRes, String label, String value) {
        this.iconRes = iconRes;
        this.resId = iconRes;
        this.label = label;
        this.value = value;
        this.key = value;
    }
}
