package unnamed;

/** Hands a picked image to the settings page that asked (kind 1: a decoration image). */
public class ImageSelectCallback {
    public final int kind;
    public final SettingsFragment fragment;

    public ImageSelectCallback(int kind, SettingsFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
