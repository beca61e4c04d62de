/*
 * Reads the stored icon-shape name from PreferenceStore under the key given by getDefaultName and
 * maps it to an AdaptiveIconShape constant. "custom" loads the user's own shape through
 * loadCustomShape. A missing name, a name not listed, and a custom shape that loads as null all
 * give NONE.
 */
package unnamed;

import android.content.Context;

/** The icon shape the user chose (the "internal_icon_shape" setting); NONE when none is chosen. */
public final class ShapeResolver {
    private ShapeResolver() {
    }

    public static AdaptiveIconShape resolveShape(Context context) {
        PreferenceStore store = PreferenceStore.getInstance(context);
        String name = store.getString(PreferenceStore.getDefaultName(context));
        // Checked first because a switch on a null String throws NullPointerException.
        if (name == null) {
            return AdaptiveIconShape.NONE;
        }
        // The match uses String.equals, so it is case-sensitive: "Circle" falls to default and
        // gives NONE.
        switch (name) {
            case "circle":
                return AdaptiveIconShape.CIRCLE;
            case "heart":
                return AdaptiveIconShape.ICON_SHAPE_HEART;
            case "ios_roundsq":
                return AdaptiveIconShape.IOS_SQUARE;
            case "squircle":
                return AdaptiveIconShape.SQUIRCLE;
            case "shape4":
                return AdaptiveIconShape.ICON_SHAPE_4;
            case "teardrop":
                return AdaptiveIconShape.TEARDROP;
            case "lemon":
                return AdaptiveIconShape.ICON_SHAPE_LEMON;
            case "round_square":
                return AdaptiveIconShape.ROUNDED_SQUARE;
            case "square":
                return AdaptiveIconShape.SQUARE;
            case "custom": {
                AdaptiveIconShape custom = AdaptiveIconShape.loadCustomShape(context);
                return custom != null ? custom : AdaptiveIconShape.NONE;
            }
            default:
                return AdaptiveIconShape.NONE;
        }
    }
}
