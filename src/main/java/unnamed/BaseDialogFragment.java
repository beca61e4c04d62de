package unnamed;

import android.app.Dialog;
import android.os.Bundle;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base of the launcher's bottom sheets: a Material bottom-sheet fragment whose dialog is a
 * ComponentDialog, so the sheet's content can take the back key (onBackPressedDispatcher).
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new ComponentDialog(requireContext(), getTheme());
    }
}
