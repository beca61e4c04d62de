package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Opens the dialog of an editor entry: kind 3 for a row of an editor list, 0 for a cell of an
 * editor grid; the dialog shows what the entry edits.
 */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    public static void show(FragmentManager fragmentManager, int kind, Object payload) {
        EntryDialog dialog = new EntryDialog();
        Bundle args = new Bundle();
        args.putInt("kind", kind);
        args.putString("text", String.valueOf(payload));
        dialog.setArguments(args);
        dialog.show(fragmentManager, "DialogLauncher" + kind);
    }

    /** The entry's dialog: its text and a button that closes it. */
    public static class EntryDialog extends DialogFragment {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Bundle args = requireArguments();
            return new AlertDialog.Builder(requireContext())
                    .setMessage(args.getString("text"))
                    .setPositiveButton(android.R.string.ok, null)
                    .create();
        }
    }
}
