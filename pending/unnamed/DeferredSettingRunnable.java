/*
 * Runnable that pushes one boolean into a theming setting, with kind choosing the target. Kinds 0
 * to 3 walk from source through wrapper objects to a state holder and call update(enabled), and
 * any other kind writes the flag to a content provider. Kind 1 also tells the color section's
 * selection listener about the current option.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.customization.model.color.ColorSectionController;

public final class DeferredSettingRunnable implements Runnable {
    public final Object source;
    public final boolean enabled;
    public final int kind;

    public DeferredSettingRunnable(int kind, Object source, boolean enabled) {
        this.kind = kind;
        this.source = source;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                ((ColorSectionController)((ColorControllerRef)((MenuOpenListener)source).owner).controller).applyState.get().update(enabled);
                return;
            }
            case 1: {
                // Kind 1 updates the apply state before notifying the listener; an
                // IllegalArgumentException from the listener is logged, not rethrown, so the state
                // update stands.
                ColorSectionController controller = (ColorSectionController) ((MultiHolder) ((DelegatingHandler)this.source).target).payload;
                controller.applyState.get().update(enabled);
                try {
                    ColorSelectedListener onColorSectionSelectedListener1 = controller.selectedListener;
                    if (onColorSectionSelectedListener1 != null) {
                        onColorSectionSelectedListener1.onColorSelected(controller.selectedOption);
                    }
                }
                catch(IllegalArgumentException illegalArgumentException1) {
                    Log.e("ColorSectionController", "autoApply onSuccess: ", ((Throwable)illegalArgumentException1));
                }
                
                return;
            }
            case 2: {
                ((IconDecoratorPreviewSection) ((DelegatingHandler)source).target).loader.get().update(enabled);
                return;
            }
            case 3: {
                ((IconShapeState) ((MenuOpenListener)source).owner).enabledState.get().update(enabled);
                return;
            }
            default: {
                ThemedIconSwitch themedIconFragmentPreference = (ThemedIconSwitch)source;
                ContentValues contentValues = new ContentValues();
                contentValues.put("boolean_value", Boolean.valueOf(enabled));
                // The provider update must report exactly one changed row before the value is
                // copied into SharedPreferences; zero or several rows leave the preference
                // unchanged, so both stores agree only after a confirmed provider write.
                if (((ContentResolver) themedIconFragmentPreference.resolver).update(((SettingsUriBuilder)themedIconFragmentPreference.uriSource).buildUri("icon_themed"), contentValues, null, null) == 1) {
                    ((SharedPreferences) ((ValueHolder)((ThemedIconSwitch) source).prefsSource).value).edit().putBoolean("themepicker_themed_icon_enabled", enabled).apply();
                    return;
                }

                return;
            }
        }
    }
}
