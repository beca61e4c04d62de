package unnamed;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * A bottom-sheet dialog with its own back-key dispatcher: callbacks added to
 * onBackPressedDispatcher take the back key first; with none enabled the dialog closes.
 */
public class ComponentDialog extends BottomSheetDialog {
    public final OnBackPressedDispatcher onBackPressedDispatcher =
            new OnBackPressedDispatcher(this::closeOnBack);

    public ComponentDialog(Context context, int theme) {
        super(context, theme);
    }

    private void closeOnBack() {
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }
}
