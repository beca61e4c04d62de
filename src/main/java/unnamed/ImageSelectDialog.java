package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Asks where to take an image from (selectType says what it is for, e.g. "decoration"): the
 * gallery opens the system image picker.
 */
public class ImageSelectDialog extends DialogFragment {
    public static final int REQUEST_PICK_IMAGE = 0x51;
    public String selectType;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(new CharSequence[]{"Gallery"}, (dialog, which) -> {
                    Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                    if (getParentFragment() != null) {
                        getParentFragment().startActivityForResult(pick, REQUEST_PICK_IMAGE);
                    } else {
                        requireActivity().startActivityForResult(pick, REQUEST_PICK_IMAGE);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
