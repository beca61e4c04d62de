package unnamed;

import android.content.Context;

/** The icon shape chosen in the settings; null when icon shapes are off. */
public final class IconShapeStore {
    private static IconShapeStore instance;

    public AdaptiveIconShape currentShape;

    private IconShapeStore() {
    }

    /** The store, with currentShape read again from the settings. */
    public static synchronized IconShapeStore get(Context context) {
        if (instance == null) {
            instance = new IconShapeStore();
        }
        instance.currentShape = IconShapePrefs.isAdaptiveEnabled(context) ? IconShapePrefs.getIconShape(context) : null;
        return instance;
    }
}
