package unnamed;

import android.view.View;

import com.android.customization.model.iconback.IconBackOption;

/**
 * Edits the icon back chosen by the user: currentOption holds its offsets and scale, view shows
 * the preview, and callback is told each time the option changes.
 */
public class IconBackEditor {
    /** Told the option to apply. */
    public interface Callback {
        void onOptionChanged(IconBackOption option);
    }

    public final View view;
    public IconBackOption currentOption;
    public Callback callback;

    public IconBackEditor(View view) {
        this.view = view;
    }

    /** Hands the current option to the callback and redraws the preview. */
    public static void applyOption(IconBackEditor editor) {
        if (editor.currentOption == null) {
            return;
        }
        if (editor.callback != null) {
            editor.callback.onOptionChanged(editor.currentOption);
        }
        editor.view.invalidate();
    }
}
